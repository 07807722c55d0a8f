/*
 * Exposes app and user settings from SettingsRepository to callers. The two ApiSetting fetchers
 * retry failed loads and copy each loaded result into States. The Rx fetcher uses
 * RxUtils.retryCount on the io scheduler, while the suspend fetcher runs its own loop on
 * Dispatchers.IO. Every other call passes straight through with applySchedulers from
 * BaseInteractor.
 */
package tj.somon.somontj.domain.settings.interactor

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.States
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.utils.RxUtils

class SettingsInteractor @Inject constructor(
    private val remoteRepository: SettingsRepository,
    schedulers: SchedulersProvider,
) : BaseInteractor(schedulers) {

    @Deprecated("Use getApiSettings() instead")
    fun apiSettings(skipCache: Boolean = false): Observable<ApiSetting> {
        // The retry policy comes from RxUtils.retryCount with 3 and 2 seconds. States is updated
        // only for values that reach doOnNext, so a load that ends in error leaves it unchanged.
        return remoteRepository.settings(skipCache).toObservable()
            .retryWhen { RxUtils.retryCount(it, 3, 2, TimeUnit.SECONDS) }
            .subscribeOn(Schedulers.io())
            .doOnNext { States.updateFrom(it) }
    }

    suspend fun getApiSettings(skipCache: Boolean): ApiSetting {
        return withContext(Dispatchers.IO) {
            var lastException: Throwable? = null
            // Up to 3 attempts, waiting 2 seconds between failed ones
            repeat(3) { attempt ->
                val settings = try {
                    remoteRepository.getSettings(skipCache)
                } catch (e: Throwable) {
                    lastException = e
                    // There is no wait after the last attempt: two failures followed by a success
                    // cost 4 s of delay, and three failures throw right after the third one.
                    if (attempt < 2) {
                        delay(2_000L)
                    }
                    return@repeat
                }
                // States changes only on success, before the result is returned.
                States.updateFrom(settings)
                return@withContext settings
            }
            // After three failures this rethrows the third attempt's error.
            throw lastException ?: IllegalStateException("Retry failed without exception")
        }
    }

    fun settings() = remoteRepository.settings().applySchedulers()

    /**
     * Unlike getApiSettings, there is no retry and no States update here.
     */
    suspend fun settingsSuspend(skipCache: Boolean = false): ApiSetting = remoteRepository.apiSettings(skipCache)

    fun saveSettings(settings: UserSettings, image: File?) =
        remoteRepository.saveSettings(settings, image).applySchedulers()

    fun isPaidServiceEnabled() = remoteRepository.isPaidServiceEnabled().applySchedulers()

    fun userSettings() = remoteRepository.userSettings().applySchedulers()

    fun updateLogo(image: File) = remoteRepository.updateLogo(image).applySchedulers()

    fun deleteLogo() = remoteRepository.deleteLogo().applySchedulers()
}
