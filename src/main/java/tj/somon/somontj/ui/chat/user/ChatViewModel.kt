/*
 * Runs a chat screen tied to one advert: it turns UI chat events into list updates, suggestion
 * loads, complaint payloads and analytics calls. On creation it loads translation settings into
 * the inherited translates collection, puts a rules banner at the head of the inherited items list
 * and queues any initial message. Added messages pile up in items and reach itemsLiveData only
 * when no progress is shown, or later when ProgressHided drops the banner and publishes the whole
 * list. Network work runs as Rx subscriptions handed to connect, or as a coroutine on the io
 * dispatcher.
 */
package tj.somon.somontj.ui.chat.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyteto.mobile.sdk.im.util.SingleLiveEvent
import com.syverix.repository.emongolia.EmongoliaRepository
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

import io.reactivex.rxkotlin.subscribeBy

import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.chat.ChatScam
import tj.somon.somontj.model.chat.ChatSuggest
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.repository.chat.ChatRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.chat.BaseChatViewModel
import tj.somon.somontj.ui.chat.adapter.CorrespondenceRulesItem
import tj.somon.somontj.ui.chat.common.ChatInfo
import tj.somon.somontj.ui.chat.common.ChatMessageFactory
import tj.somon.somontj.ui.chat.common.MessageModel
import tj.somon.somontj.ui.chat.translate.TranslateModel

class ChatViewModel(
    preferences: PrefManager,
    messageFactory: ChatMessageFactory,
    private val chatRepository: ChatRepository,
    private val categoryRepository: CategoryRepository,
    private val emongoliaRepository: EmongoliaRepository,
    settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker,
    schedulers: SchedulersProvider,
    private val dispatchers: DispatcherProvider,
    val info: ChatInfo
) : BaseChatViewModel(preferences, messageFactory, settingsRepository, schedulers) {

    interface Factory : BaseViewModelFactory<ChatInfo, ChatViewModel>

    val suggestedLiveData by lazy { MutableLiveData<List<ChatSuggest>>() }
    val complainLiveData by lazy { SingleLiveEvent<ChatScam>() }
    /**
     * Starts at false, so observers see unverified until checkEmongolia posts a result.
     */
    val emongoliaLiveData = MutableLiveData(false)
    val initialMessage by lazy { SingleLiveEvent<String>() }
    fun peekSuggested(): LiveData<List<ChatSuggest>> = suggestedLiveData
    fun peekComplain(): SingleLiveEvent<ChatScam> = complainLiveData

    fun peekInitialMessage(): SingleLiveEvent<String> = initialMessage
    /**
     * The banner is added before any MessageAdded event can run, so it sits at index 0, where
     * ProgressHided looks for it.
     */
    init {
        connect(
            settingsRepository.settings()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { },
                    onSuccess = { translates.addAll(it.translates.orEmpty()) }
                )
        )
        items += CorrespondenceRulesItem()
        maybeSendInitialMessage(info.initialMessage)
    }

     fun maybeSendInitialMessage(message: String?) {
         // Null, empty and whitespace-only messages post nothing.
         if (message.isNullOrBlank()) return
         initialMessage.postValue(message)
     }

    fun processEvent(event: ChatEvent) {
        when (event) {
            ChatEvent.ProgressHided -> {
                // The type check means a repeated ProgressHided leaves the first chat message in
                // place.
                if (items.firstOrNull() is CorrespondenceRulesItem) {
                    items.removeAt(0)
                }
                itemsLiveData.postValue(items)
            }

            is ChatEvent.LoadSuggested -> loadSuggested(info.advertId)
            is ChatEvent.MessageAdded -> messageAdded(
                messageId = event.messageId,
                message = event.message,
                isProgressVisible = event.isProgressVisible
            )

            is ChatEvent.SendChatCreatedAnalyticsEvent -> handleSendChatCreatedAnalyticsEvent(
                event.userId
            )
            ChatEvent.ComplainClicked -> {
                // The reported user is the other party: with profile 7, customer 7 and seller 9,
                // scammerId is 9; any other profile id yields the customer id.
                val userId = if (preferences.getProfileId() == info.customerId) {
                    info.sellerId
                } else {
                    info.customerId
                }
                complainLiveData.postValue(
                    ChatScam(
                        customerId = info.customerId,
                        sellerId = info.sellerId,
                        advertId = info.advertId,
                        scammerId = userId
                    )
                )
            }
        }
    }

    /**
     * Logs two events in order: the inner open-chat event, then the analytics chat-created event
     * carrying the given user id.
     */
    fun handleSendChatCreatedAnalyticsEvent(userId: Int) {
        eventTracker.logEvent(
            Event.OpenChatAd(info.advertId),
            AnalyticsType.INNER
        )
        // Price and currency are sent as empty strings; only ids and category are known here.
        eventTracker.logEvent(
            Event.ChatCreatedEvent(
                advertId = info.advertId,
                priceAd = "",
                currency = "",
                adCategory = info.category,
                user_id = userId
            ),

            AnalyticsType.ANALYTICS
        )
    }

    private fun messageAdded(
        messageId: String,
        message: FirebaseChatMessage,
        isProgressVisible: Boolean
    ) {
        // The translate callback is bound to this view model, so tapping translate on an item
        // posts a TranslateModel for this chat.
        items += messageFactory.createMessageItem(userId, messageId, message, isTranslateEnable(), ::openTranslateDialog)
        // While progress is visible, items grow without being published; the ProgressHided branch
        // publishes them all at once.
        if (!isProgressVisible) {
            itemsLiveData.postValue(items)
        }
    }

    private fun openTranslateDialog(message: MessageModel) {
        translateLiveData.postValue(
            TranslateModel(
                advertId = info.advertId,

                sellerId = info.sellerId,
                customerId = info.customerId,
                message = message
            )
        )
    }

    /**
     * An error posts an empty list, so observers get a value on both success and failure.
     */
    fun loadSuggested(adId: Int) {
        connect(
            chatRepository.getSuggestedList(adId)
                .subscribeBy(
                    onError = { suggestedLiveData.postValue(emptyList()) },
                    onSuccess = { suggestedLiveData.postValue(it) }
                )
        )
    }

    fun checkEmongolia(userId: Int) {
        launch(dispatchers.io) {
            // Only the first status record counts; an empty result or a null flag gives false.
            emongoliaLiveData.postValue(emongoliaRepository.emongoliaStatus(listOf(userId)).firstOrNull()?.isEmongoliaVerify == true)
        }
    }
}
