/*
 * Loads the list of translation languages from settings, translates ad descriptions and chat
 * messages into a chosen language through the translate repository, and exposes the language list,
 * the translated text and a loading flag as LiveData. The languages are requested once, at
 * construction. Both translate paths share one per-language-key cache and one text LiveData, so a
 * repeated key is answered from memory without a network call. Chat translation cancels any chat
 * request still running before starting a new one. Each successful or failed network translation
 * is reported to the event tracker.
 */
package tj.somon.somontj.ui.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syverix.bazaraki.R
import com.aldenex.ResourcesProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.domain.translate.ChatTranslateBody
import tj.somon.somontj.domain.translate.TranslationDescription
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.BaseViewModel
import tj.somon.somontj.ui.chat.translate.TranslateModel

class TranslateViewModel @Inject constructor(
        private val translateRepository: TranslateRepository,
        settingsRepository: SettingsRepository,
        schedulers: SchedulersProvider,
        private val resources: ResourcesProvider,
        private val eventTracker: EventTracker
) : BaseViewModel() {

    /**
     * Holds only the latest chat translation subscription so the next chat request can cancel it;
     * ad description requests are never stored here.
     */
    private var translateDisposable: Disposable? = null

    /**
     * Maps a language key to its translated text. Entries are removed only in onCleared, so text
     * cached by either path answers any later ad or chat request with the same key.
     */
    private val cacheLanguage = mutableMapOf<String, String>()
    private val languagesData = MutableLiveData<List<Translate>>()
    val languages = languagesData as LiveData<List<Translate>>
    private val translateDescriptionData = MutableLiveData<String>()
    val translateDescription = translateDescriptionData as LiveData<String>
    private val loadingData = MutableLiveData<Boolean>()
    val loading = loadingData as LiveData<Boolean>

    /**
     * Backing list that buildTranslates appends to and returns, so the LiveData holds this same
     * mutable instance.
     */
    private val translates: MutableList<Translate> = mutableListOf()

    init {
        // On success posts the settings languages; on error posts the result of buildTranslates
        // with its default empty list, which is an empty list.
        settingsRepository.settings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    languagesData.postValue(buildTranslates(it.translates.orEmpty()))
                },
                onError = {
                    languagesData.postValue(buildTranslates())
                }
            )
            .connect()
    }

    /**
     * Prepends an entry with an empty key and the show-origin label only when languages exist. For
     * example, two languages from settings give three entries with origin first, while an empty
     * input adds nothing.
     */
    private fun buildTranslates(translatesList: List<Translate> = emptyList()): List<Translate> = translates.apply {
        if (translatesList.isNotEmpty()) {
            add(Translate("", resources.getString(R.string.show_origin)))
        }
        addAll(translatesList)
    }

    fun translateAdDescription(
            advertId: Int,
            type: Translate,
            category: Category?,
            categories: List<Category>,
            onError: () -> Unit
    ) {
        // A cache hit posts the stored text and returns early, so no request, loading change or
        // analytics event happens.
        if (cacheLanguage.containsKey(type.key)) {
            translateDescriptionData.postValue(cacheLanguage.getValue(type.key))
            return
        }

        // Loading turns true on subscribe and false in doFinally after either outcome. The
        // analytics callback runs before the subscriber's success or error handler.
        translateRepository.translateAdDescription(advertId, type.key)
                .doOnSubscribe { loadingData.postValue(true) }
                .doFinally { loadingData.postValue(false) }
                .doOnSuccess { logAnalyticsEvent(categories, type.key, true) }
                .doOnError { logAnalyticsEvent(categories, type.key, false) }
                .subscribeBy(
                        onSuccess = {
                            cacheLanguage[type.key] = it.description
                            translateDescriptionData.postValue(it.description)
                        },
                        onError = {
                            onError()
                        }
                )
                .connect()
    }

    private fun logAnalyticsEvent(
            categories: List<Category>,
            lang: String,
            isSuccess: Boolean
    ) {
        eventTracker.logEvent(
                Event.TranslateDescriptionClick(
                                language = lang,
                                isSuccess = isSuccess,
                                parentCategories = categories
                        ),
                AnalyticsType.DEFAULT
        )
    }

    fun translateChatMessage(
        translateTo: Translate,
        model: TranslateModel,
        onError: () -> Unit
    ) {
        // Disposing happens before the cache check, so even a cached answer cancels a pending
        // request, and that request's late result cannot overwrite the text.
        translateDisposable?.dispose()

        if (cacheLanguage.containsKey(translateTo.key)) {
            translateDescriptionData.postValue(cacheLanguage.getValue(translateTo.key))
            return
        }

        // The origin entry needs no request: the untranslated message text is cached under its key
        // and posted.
        if (translateTo.isOrigin) {
            val value = model.message.text
            cacheLanguage[translateTo.key] = value
            translateDescriptionData.postValue(value)
            return
        }

        getTranslateSingle(translateTo, model)
            .doOnSubscribe { loadingData.postValue(true) }
            .doFinally { loadingData.postValue(false) }
            .doOnSuccess { logChatTranslate(translateTo, true) }
            .doOnError { logChatTranslate(translateTo, false) }
            .subscribeBy(
                onSuccess = {
                    cacheLanguage[translateTo.key] = it.description
                    translateDescriptionData.postValue(it.description)
                },
                onError = {
                    onError()
                }
            )
            .also { translateDisposable = it }
            .connect()
    }

    /**
     * System messages are translated through the admin endpoint by message id; all other messages
     * send the body built by toRequestBody.
     */
    private fun getTranslateSingle(
        translateTo: Translate,
        model: TranslateModel
    ): Single<TranslationDescription> =
        if (model.message.isSystemMessage) translateRepository.translateAdminChatMessage(
            translateTo.key,
            model.message.id
        )
        else translateRepository.translateChatMessage(
            translateTo.key,
            model.toRequestBody()
        )

    private fun logChatTranslate(
        lang: Translate,
        isSuccess: Boolean
    ) {
        // Origin selections produce no chat analytics event.
        if (!lang.isOrigin) {
            eventTracker.logEvent(
                Event.ChatTranslateClick(
                    lang = lang.key,
                    isSuccess = isSuccess
                ),
                AnalyticsType.DEFAULT
            )
        }
    }

    override fun onCleared() {
        // Clears cached translations before the base class cleanup runs.
        cacheLanguage.clear()
        super.onCleared()
    }
}

/**
 * Builds the chat translation request, turning the advert, customer and seller ids into strings
 * through templates while passing the message id unchanged.
 */
fun TranslateModel.toRequestBody() =
    ChatTranslateBody(
        id = message.id,
        advertId = "$advertId",
        customerId = "$customerId",
        sellerId = "$sellerId"

    )
