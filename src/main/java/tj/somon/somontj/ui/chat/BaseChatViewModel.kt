/*
 * Holds the state shared by chat view models: the mutable list of message items, the LiveData that
 * publishes it, a one-shot translate event and the admin chat name. At construction it loads
 * settings once on the io scheduler. Back on the ui scheduler, it stores the translation entries
 * and emits the admin chat name if one is present, and errors are ignored. Subclasses fill items
 * and post it themselves, and translation is enabled only once at least one translate entry has
 * arrived.
 */
package tj.somon.somontj.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.ui.base.BaseViewModel
import tj.somon.somontj.ui.chat.adapter.BaseMessageItem
import tj.somon.somontj.ui.chat.common.ChatMessageFactory
import tj.somon.somontj.ui.chat.translate.TranslateModel

abstract class BaseChatViewModel(
    protected val preferences: PrefManager,
    protected val messageFactory: ChatMessageFactory,
    private val settingsRepository: SettingsRepository,
    private val schedulers: SchedulersProvider,
) : BaseViewModel() {

    protected val translates: MutableList<Translate> = mutableListOf()

    protected val items: MutableList<BaseMessageItem<*>> = mutableListOf()
    protected val translateLiveData: SingleLiveEvent<TranslateModel> by lazy { SingleLiveEvent() }
    /**
     * Starts out holding the same items list, so observers get the very list object that
     * subclasses mutate.
     */
    protected val itemsLiveData: MutableLiveData<List<Group>> by lazy { MutableLiveData(items) }
    protected val userId = preferences.profileId
    private val adminChatName = MutableStateFlow("")

    init {
        connect(settingsRepository
            .settings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {},
                onSuccess = { setting ->
                    translates.addAll(setting.translates ?: emptyList())
                    setting.adminChatName?.let { adminChatName.tryEmit(it) }
                }))
    }

    fun peekItems(): LiveData<List<Group>> = itemsLiveData
    fun peekTranslateEvent(): SingleLiveEvent<TranslateModel> = translateLiveData
    fun adminChatName(): StateFlow<String> = adminChatName
    fun isTranslateEnable(): Boolean = translates.isNotEmpty()
}
