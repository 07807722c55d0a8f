/*
 * Wraps ApiService translation calls and maps each reply to the domain TranslationDescription. The
 * Rx methods subscribe on the io scheduler. Those that return a result map it and then switch to
 * the ui scheduler, so subscribers receive values there. The suspend variant switches no
 * scheduler.
 */
package tj.somon.somontj.model.repository.translate

import io.reactivex.Completable
import io.reactivex.Single
import tj.somon.somontj.domain.translate.ChatTranslateBody
import tj.somon.somontj.domain.translate.TranslationDescription
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.toRemote
import tj.somon.somontj.model.data.server.request.AdminChatTranslateRequest
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import javax.inject.Inject

class TranslateRepository @Inject constructor(
    private val apiService: ApiService,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Loads the translation languages on the io scheduler; only success or failure is reported.
     */
    fun loadTranslate(): Completable =
        apiService.translates()
            .subscribeOn(schedulers.io())
            .ignoreElement()

    @Deprecated("kickme")
    fun translateAdDescription(adId: Int, lang: String): Single<TranslationDescription> =
        apiService.translateDescription(adId, lang)
            .subscribeOn(schedulers.io())
            .map { it.toDomain() }
            .observeOn(schedulers.ui())

    /**
     * No scheduler is applied here, so the calling coroutine's context is used, and any failure
     * from the call is thrown to the caller.
     */
    suspend fun translateAdDescriptionAsync(adId: Int, lang: String): TranslationDescription {
        return apiService.translateDescriptionAsync(adId, lang).toDomain()
    }

    fun translateChatMessage(
        targetLanguage: String,
        chatTranslateBody: ChatTranslateBody,
    ): Single<TranslationDescription> {
        // The domain body is converted to its remote form before sending, and the target language
        // goes as a separate argument.
        return apiService.translateChatMessage(targetLanguage, chatTranslateBody.toRemote())
            .subscribeOn(schedulers.io())
            .map { it.toDomain() }
            .observeOn(schedulers.ui())
    }

    fun translateAdminChatMessage(
        lang: String,
        messageId: String,
    ): Single<TranslationDescription> {
        // Only the message id is sent, wrapped in AdminChatTranslateRequest, and no message text
        // goes with the request.
        return apiService.translateAdminChatMessage(lang, AdminChatTranslateRequest(messageId))
            .subscribeOn(schedulers.io())
            .map { it.toDomain() }
            .observeOn(schedulers.ui())
    }
}
