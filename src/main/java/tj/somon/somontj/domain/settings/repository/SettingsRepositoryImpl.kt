/*
 * Wraps a remote settings source: every call delegates to RemoteSettingsRepository, and some also
 * copy fields of the response into PrefManager. The RxJava methods mostly subscribe on the io
 * scheduler and deliver on the ui scheduler, while the suspend methods run their work on
 * Dispatchers.IO. Preference writes happen only after a successful response, so a failed call
 * leaves the previously stored flags in place. Different entry points write different subsets of
 * flags, so which stored values are current depends on which method last succeeded.
 */
package tj.somon.somontj.domain.settings.repository

import com.aldenex.core.extensions.orDefault
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

class SettingsRepositoryImpl @Inject constructor(
    private val prefManager: PrefManager,
    private val remoteSettingsRepository: RemoteSettingsRepository,
    private val schedulers: SchedulersProvider,
) : SettingsRepository {

    /**
     * No scheduler switch is applied here, so the request and the saveSettingsLocal write run on
     * whatever thread the caller subscribes on.
     */
    @Deprecated("Old implementation")
    override fun settings(skipCache: Boolean): Single<ApiSetting> =
        remoteSettingsRepository.settings(skipCache)
            .doOnSuccess { apiSetting -> saveSettingsLocal(apiSetting) }

    /**
     * Both the remote fetch and the preference writes run on IO; if the fetch throws, nothing is
     * saved.
     */
    override suspend fun getSettings(skipCache: Boolean) = withContext(Dispatchers.IO) {
        remoteSettingsRepository.getSettings(skipCache).also { saveSettingsLocal(it) }
    }

    override fun settingsByUrl(baseUrl: String): Single<ApiSetting> =
        remoteSettingsRepository.settingsByUrl(baseUrl)
            .doOnSuccess { apiSetting -> saveSettingsLocal(apiSetting) }

    override fun saveSettings(settings: UserSettings, image: File?): Single<UserSettings> =
        remoteSettingsRepository.saveSettings(settings, image)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { it.toDomain() }

    @Deprecated("Old implementation")
    override fun userSettings(): Single<UserSettings> {
        return remoteSettingsRepository.userSettings()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map {
                // This write runs on the ui scheduler. Unlike the suspend userSettings, it sets
                // only the enabled-by-user flag and not the authorized flag.
                prefManager.setEmongoliaEnabledByUser(it.isEmongoliaEnable)
                it.toDomain()
            }
    }

    override fun getConfirmCode(phone: String): Single<ManagerPhoneResponse> =
        remoteSettingsRepository.getConfirmCode(phone)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun getCode(phone: String): Single<ManagerPhoneResponse> =
        remoteSettingsRepository.getCode(phone)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse> =
        remoteSettingsRepository.sendConfirmCode(body)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse> =
        remoteSettingsRepository.removeUserPhone(body)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * These three calls add no scheduler switch, so the subscriber's threads decide where the work
     * runs.
     */
    override fun isPaidServiceEnabled(): Single<Boolean> =
        remoteSettingsRepository.isPaidServiceEnabled()

    override fun updateLogo(image: File): Single<UserSettings> =
        remoteSettingsRepository.updateLogo(image)

    override fun deleteLogo(): Single<UserSettings> =
        remoteSettingsRepository.deleteLogo()

    /**
     * Reduces the response to its first info message. For example, info of ["a", "b"] yields "a",
     * while a null or empty list yields "". The map runs upstream of observeOn, so it runs on the
     * io scheduler.
     */
    override fun sendDeleteAccountCode(): Single<String> =
        remoteSettingsRepository.sendDeleteAccountCode()
            .map { it.info?.firstOrNull().orEmpty() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    override fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse> =
        remoteSettingsRepository.deleteUserAccount(code)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * -1 is the fallback passed to orDefault for the ask-wire period.
     */
    fun saveSettingsLocal(settings: ApiSetting) {
        prefManager.saveAskWireSurveyPeriodToShowAgain(settings.askWireSurveyFrequencyDays.orDefault(-1))
        prefManager.saveListingSurveyPeriodToShowAgain(settings.searchSurveyFrequencyDays)
        prefManager.saveIsShowRatingDialog(settings.isShowRatingDialog)
    }

    /**
     * Makes the same three writes as saveSettingsLocal, then also stores the emongolia and maestro
     * flags, which getSettings never writes. The emongolia flag is true only when emongolia is
     * present and its isEnabled is true.
     */
    override suspend fun apiSettings(skipCache: Boolean): ApiSetting = withContext(Dispatchers.IO) {
        val response = remoteSettingsRepository.getSettings(skipCache)
        prefManager.saveAskWireSurveyPeriodToShowAgain(response.askWireSurveyFrequencyDays.orDefault(-1))
        prefManager.saveListingSurveyPeriodToShowAgain(response.searchSurveyFrequencyDays)
        prefManager.saveIsShowRatingDialog(response.isShowRatingDialog)
        prefManager.setEmongoliaEnabled(response.emongolia?.isEnabled == true)
        prefManager.setMaestroEnabled(response.maestraEnabled)
        return@withContext response
    }

    override suspend fun userSettings(skipCache: Boolean): UserSettings {
        // blockingGet parks an IO thread until the Single finishes and rethrows its error. The
        // preference writes below then run on the caller's context.
        val response = withContext(Dispatchers.IO) { remoteSettingsRepository.userSettings().blockingGet() }

        prefManager.setEmongoliaEnabledByUser(response.isEmongoliaEnable)
        prefManager.setEmongoliaAuthorized(response.isEmongoliaAuthorized)

        return response.toDomain()
    }

    /**
     * Stores only the enabled-by-user flag. Unlike userSettings(skipCache), it leaves the
     * emongolia authorized flag unchanged.
     */
    suspend fun getUserSettings(): UserSettings = withContext(Dispatchers.IO) {
        val response = remoteSettingsRepository.getUserSettings()

        prefManager.setEmongoliaEnabledByUser(response.isEmongoliaEnable)

        return@withContext response.toDomain()
    }
}
