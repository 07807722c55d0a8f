/*
 * Wraps ProfileRepository with profile and login operations, each offered as RxJava streams,
 * coroutines or both. Profile reads go through the shared ProfileCache: a cached profile is
 * returned unless skipCache is set. Every network load stores the profile id in AppSettings,
 * reports to analytics only when the result differs from the cached profile, and then replaces the
 * cache. The three login flows share one order: a successful verification saves the login token, a
 * fresh profile is fetched with retries, and then the phone is saved and the device-info,
 * favorites and push-token uploads are started. The remaining methods pass straight through to the
 * repository.
 */
package tj.somon.somontj.domain.profile

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.favorite.FavoritesUploadWorker
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.IMStateResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.retrofit.response.VoidResponse
import tj.somon.somontj.ui.login.LoginException
import tj.somon.somontj.utils.AnalyticsUtils
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.RxUtils
import tj.somon.somontj.workers.DeviceInfoUploadWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProfileInteractorImpl @Inject constructor(
    val repository: ProfileRepository,
    val preference: PrefManager,
    val schedulers: SchedulersProvider
) : ProfileInteractor {

    override fun isUserBanned(): Single<Boolean> {
        // Signed-out users are never reported as banned, and no profile request is made for them.
        if (!preference.isSingIn) {
            return Single.just(false)
        }

        // Any error while getting the profile counts as not banned, so a failed request never
        // marks the user as banned.
        return getProfile()
            .map { it.isBanned }
            .onErrorReturnItem(false)
    }

    override suspend fun isUserBannedAsync(): Boolean {
        return withContext(Dispatchers.IO) {
            if (!preference.isSingIn) {
                return@withContext false
            }

            // Any exception from the cache lookup or the network load is turned into false,
            // matching the Rx variant.
            runCatching { getProfileAsync().isBanned }
                .getOrDefault(false)
        }
    }

    @Deprecated("Use the coroutine variant")
    override fun getProfile(): Single<Profile> = getProfile(false)

    suspend fun getProfileAsync(): Profile {
        // Delegates with skipCache false, so a cached profile is returned when one exists.
        return withContext(Dispatchers.IO) { getProfileAsync(skipCache = false) }
    }

    @Deprecated("Use the coroutine variant")
    override fun getProfile(skipCache: Boolean): Single<Profile> {
        // Forcing a load skips the cache read entirely but still refreshes the cache afterwards.
        if (skipCache) {
            return loadProfile()
        }

        // The cache is read when this method is called, not when the Single is subscribed. A null
        // entry falls back to a network load.
        val profile: Profile? = ProfileCache.getInstance().getProfile()
        return profile?.let { Single.just(it) } ?: loadProfile()
    }

    override suspend fun getProfileAsync(skipCache: Boolean): Profile {
        return withContext(Dispatchers.IO) {
            if (skipCache) {
                return@withContext loadProfileAsync()
            }

            // A cache hit returns early from the withContext block, so no request is made.
            ProfileCache.getInstance().getProfile()?.let { return@withContext it }
            loadProfileAsync()
        }
    }

    @Deprecated("Use the coroutine variant")
    override fun loadProfile(): Single<Profile> =
        repository.profile()
            .map {
                // The id is stored on every successful load, even when the profile is unchanged.
                AppSettings.setProfileId(it.id)

                // The new profile is compared with the cached one before the cache is overwritten.
                // For example, on the first load the cache is empty, so the comparison against
                // null always reports to analytics. Swapping these two steps would stop analytics
                // updates.
                if (it != ProfileCache.getInstance().getProfile()) {
                    AnalyticsUtils.updateUserLogData(it, AppSettings.getToken())
                }
                ProfileCache.getInstance().setProfile(it)

                it
            }

    /**
     * Coroutine copy of loadProfile, with the same id, analytics and cache steps in the same
     * order.
     */
    suspend fun loadProfileAsync(): Profile {
        return withContext(Dispatchers.IO) {
            val profile = repository.getProfile()

            AppSettings.setProfileId(profile.id)

            if (profile != ProfileCache.getInstance().getProfile()) {
                AnalyticsUtils.updateUserLogData(profile, AppSettings.getToken())
            }
            ProfileCache.getInstance().setProfile(profile)

            profile
        }
    }

    override fun authByCall(phone: String): Single<SMS> = repository.authCall(phone)

    override fun authSms(phone: String): Single<SMS> = repository.authSms(phone)

    /**
     * flatMap with a result selector: the second lambda receives the original verification code
     * together with each profile emitted by the inner stream.
     */
    override fun authIM(phone: String, state: String): Observable<Pair<VerificationCode, Profile>> {
        return repository.authIM(phone, state).toObservable()
            .flatMap(
                { verificationCode ->
                    if (verificationCode.success) {
                        // The token is saved before the profile fetch is started, so that fetch
                        // runs with the new login token already in preferences.
                        preference.setLoginToken(verificationCode.token)
                        // skipCache forces a network load, so a profile cached earlier is never
                        // returned. Failures are retried through RxUtils.retryCount with the
                        // arguments 5 and 2 seconds.
                        getProfile(skipCache = true)
                            .toObservable()
                            .retryWhen { RxUtils.retryCount(it, 5, 2, TimeUnit.SECONDS) }
                    } else {
                        // An unsuccessful code ends the stream with a LoginException carrying the
                        // server errors. No token is stored in that case.
                        Observable.error(LoginException(verificationCode.errors))
                    }
                },
                { code: VerificationCode, profile: Profile ->
                    preference.saveLogInPhone(phone)
                    // These side effects run only after the profile has loaded. A login whose
                    // profile fetch keeps failing therefore saves a token but not the phone.
                    AppSettings.setProfileId(profile.id)
                    DeviceInfoUploadWorker.startNow()
                    FavoritesUploadWorker.startNow()
                    PushTokenUploadWorker.resendToken()
                    code to profile
                }
            )
    }

    override fun authIMState(phone: String, state: String): Single<IMStateResponse> = repository.authState(phone, state)

    /**
     * Same flow as authIM, but success is decided by isValid() instead of the success field.
     */
    override fun authVerify(phone: String, code: String, checkType: String): Observable<Pair<VerificationCode, Profile>> {
        return repository.authVerifyCode(phone, code, checkType).toObservable()
            .flatMap(
                { verificationCode ->
                    if (verificationCode.isValid()) {
                        preference.setLoginToken(verificationCode.token)
                        getProfile(skipCache = true)
                            .toObservable()
                            .retryWhen { RxUtils.retryCount(it, 5, 2, TimeUnit.SECONDS) }
                    } else {
                        Observable.error(LoginException(verificationCode.errors))
                    }
                },
                { code: VerificationCode, profile: Profile ->
                    preference.saveLogInPhone(phone)
                    AppSettings.setProfileId(profile.id)
                    DeviceInfoUploadWorker.startNow()
                    FavoritesUploadWorker.startNow()
                    PushTokenUploadWorker.resendToken()
                    code to profile
                }
            )
    }

    override fun authPinCode(phone: String, code: String): Observable<Pair<VerificationCode, Profile>> {
        return repository.authPinCode(phone, code).toObservable()
            .flatMap(
                { verificationCode ->
                    if (verificationCode.isValid()) {
                        preference.setLoginToken(verificationCode.token)
                        getProfile(skipCache = true)
                            .toObservable()
                            .retryWhen { RxUtils.retryCount(it, 5, 2, TimeUnit.SECONDS) }
                    } else {
                        // Unlike the other two login flows, the pin-code failure also passes the
                        // response status into the exception.
                        Observable.error(LoginException(verificationCode.status, verificationCode.errors))
                    }
                },
                { code: VerificationCode, profile: Profile ->
                    preference.saveLogInPhone(phone)
                    AppSettings.setProfileId(profile.id)
                    DeviceInfoUploadWorker.startNow()
                    FavoritesUploadWorker.startNow()
                    PushTokenUploadWorker.resendToken()
                    code to profile
                }
            )
    }

    override fun isPinCodeAvailable(phone: String): Single<VoidResponse> = repository.isPinCodeAvailable(phone)

    override fun createPinCode(phone: String, code: String): Single<VoidResponse> = repository.createPinCode(phone, code)

    override fun removePinCode(): Single<VoidResponse> = repository.removePinCode()

    /**
     * Subscribes on the global io scheduler rather than the injected provider and sets no
     * observeOn. Results therefore arrive on an io thread.
     */
    override fun deleteAccount(): Single<VoidResponse> {
        return repository.deleteAccount()
            .subscribeOn(Schedulers.io())
    }

    @Deprecated("Use the coroutine variant")
    override fun passVerificationUrl(): Single<DocsVerification> {
        // Maps the response to the domain type on the io scheduler and delivers it on the ui
        // scheduler.
        return repository.passVerificationUrl()
            .map { it.toDomain() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override suspend fun passVerificationUrlAsync(): DocsVerification {
        return withContext(Dispatchers.IO) {
            // The mapping to the domain type also runs on the IO dispatcher, and the caller
            // resumes on its own context once withContext returns.
            repository.passVerificationUrlAsync().toDomain()
        }
    }
}
