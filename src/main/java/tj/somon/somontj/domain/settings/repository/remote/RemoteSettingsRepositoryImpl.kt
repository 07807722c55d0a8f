/*
 * Serves app-wide API settings, a cached currency list and the user's account operations, backed
 * by REST calls and three private SharedPreferences files. Settings are read from memory, then
 * from a preferences copy younger than one hour, and only then from the network. Two parallel
 * paths do this: an Rx one (settings, getOrCreateSettingsSingle, createSettingsObservable,
 * fetchCurrencies) and a coroutine one (getSettings, loadSettings, fetchCurrenciesSuspend). Both
 * paths read through getCachedSettings and write through saveSettingsToCache. Each fresh network
 * load of settings also starts a forced currency refresh in the background, which the caller does
 * not wait for.
 */
package tj.somon.somontj.domain.settings.repository.remote

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.syverix.core.network.extensions.createImagePart

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import tj.somon.somontj.domain.CurrencyMapper
import tj.somon.somontj.model.CachedCurrencies
import tj.somon.somontj.model.CachedFeatureIcons
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.data.server.response.SendDeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.ApiCurrencyService
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.UserSettings

/**
 * The Rx path keeps its in-memory state in settingsSingle and currencyTask, and the coroutine path
 * in settingsDeferred, settingsCache and currencyJob; the two paths share only the preference
 * files.
 */
class RemoteSettingsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val apiCurrencyService: ApiCurrencyService,
    private val context: Context,
    private val prefManager: PrefManager,
    private val currencyMapper: CurrencyMapper,
    private val repositoryScope: CoroutineScope,
) : RemoteSettingsRepository {

    /**
     * Holds the settings JSON under "api_settings_2" and the "last_settings_update_time" timestamp
     * that needSettingsUpdate checks.
     */
    private val remotePref: SharedPreferences =
        context.getSharedPreferences("remote_setting_spref", Context.MODE_PRIVATE)
    /**
     * Both currency fetchers write the same two keys here: the mapped list and its
     * "last_currencies_update_time" timestamp.
     */
    private val currenciesPref: SharedPreferences =
        context.getSharedPreferences("currencies_pref_key", Context.MODE_PRIVATE)
    private val featureIconsPref: SharedPreferences =
        context.getSharedPreferences("feature_icons_pref_file", Context.MODE_PRIVATE)

    /**
     * The non-forced branch of fetchCurrencies runs only while this is null.
     */
    private var currencyTask: Disposable? = null
    /**
     * The Single that settings() reuses until skipCache replaces it or a dispose clears it.
     */
    private var settingsSingle: Single<ApiSetting>? = null

    override fun settings(skipCache: Boolean): Single<ApiSetting> {
        // A new network Single is built on every call, but getOrCreateSettingsSingle discards it
        // when it reuses the stored chain.
        val settingsSingle = apiService.getApiSettings()
        return getOrCreateSettingsSingle(skipCache, settingsSingle)
    }

    /**
     * Checked first by loadSettings, so a value here skips both preferences and network unless
     * skipCache is set.
     */
    private var settingsCache: ApiSetting? = null
    private var settingsDeferred: Deferred<ApiSetting>? = null
    private var currencyJob: Job? = null
    /**
     * Guards the check-and-replace of settingsDeferred so concurrent callers end up on the same
     * Deferred.
     */
    private val settingsMutex = Mutex()

    override suspend fun getSettings(skipCache: Boolean): ApiSetting {
        return settingsMutex.withLock {
            // A Deferred that completed stays and keeps returning its value, while a failed one
            // counts as cancelled and is rebuilt on the next call.
            if (skipCache || settingsDeferred == null || settingsDeferred!!.isCancelled) {
                // LAZY start means loadSettings begins only when the first caller awaits.
                settingsDeferred = repositoryScope.async(start = CoroutineStart.LAZY) {
                    loadSettings(skipCache)
                }
            }
            settingsDeferred!!
        }.await()
    }

    private suspend fun loadSettings(skipCache: Boolean): ApiSetting {
        if (settingsCache != null && !skipCache) {
            return settingsCache!!
        }

        val cachedSettings = getCachedSettings(skipCache)
        // A miss is signalled by the nullSettings sentinel and detected by equality.
        if (cachedSettings != nullSettings) {
            settingsCache = cachedSettings
            return cachedSettings
        }

        val newSettings = apiService.getApiSettingsAsync()

        // This only launches a job, so settings are returned before the new currencies are stored.
        fetchCurrenciesSuspend(skipCache = true)

        saveSettingsToCache(newSettings)
        settingsCache = newSettings

        return newSettings
    }

    private suspend fun fetchCurrenciesSuspend(skipCache: Boolean) {
        // A non-forced call returns while the stored currencies are less than a day old, and any
        // call returns while an earlier job is still running.
        if (!skipCache && !currenciesPref.needCurrenciesUpdate()) return
        if (currencyJob?.isActive == true) return

        currencyJob = repositoryScope.launch(Dispatchers.IO) {
            // Failures are swallowed and nothing is written, so the old timestamp stays and the
            // next non-forced call retries.
            runCatching {
                apiCurrencyService.currency()
            }.onSuccess { currencies ->
                currenciesPref.edit()
                    .putLong("last_currencies_update_time", System.currentTimeMillis())
                    .putString(
                        "currencies_key",
                        Gson().toJson(
                            CachedCurrencies(
                                currencies.map(currencyMapper::map)
                            )
                        )
                    )
                    .apply()
            }
        }
    }

    override fun settingsByUrl(baseUrl: String): Single<ApiSetting> {
        // baseUrl must end with a slash, so "X/" becomes "X/items/api_settings/".
        val settingsUrl = "${baseUrl}items/api_settings/"
        // The result is written to the preferences cache, but the in-memory fields stay as they
        // are and no currency refresh is started.
        return apiService.getApiSettingsByUrl(settingsUrl)
            .doOnSuccess { saveSettingsToCache(it) }
    }

    private fun getOrCreateSettingsSingle(
        skipCache: Boolean,
        networkSingle: Single<ApiSetting>,
    ): Single<ApiSetting> {
        // The stored Single is cold, so every subscriber reruns the cache lookup and, on a miss,
        // the request. firstOrError disposes upstream after the first item, and doOnDispose then
        // clears the field, so the next call builds a fresh chain.
        if (skipCache || settingsSingle == null) {
            settingsSingle = createSettingsObservable(skipCache, networkSingle)
                .doOnDispose { settingsSingle = null }
                .firstOrError()
        }
        return settingsSingle!!
    }

    private fun createSettingsObservable(
        skipCache: Boolean,
        networkSingle: Single<ApiSetting>,
    ): Observable<ApiSetting> {
        // The callable reads preferences at subscription time. A filtered-out sentinel leaves the
        // stream empty, and switchIfEmpty then falls back to the network.
        return Observable.fromCallable {
            getCachedSettings(skipCache)
        }
            .filter { it != nullSettings }
            .switchIfEmpty(
                networkSingle.doOnSuccess {
                    // Every network settings load forces a currency refresh before writing the
                    // settings cache.
                    fetchCurrencies(skipCache = true)
                    saveSettingsToCache(it)
                }.toObservable()
            )
    }

    private fun getCachedSettings(skipCache: Boolean): ApiSetting {
        val lastSettings = remotePref.getString("api_settings_2", null)
        // The sentinel is returned for skipCache, an absent or empty entry, or an entry older than
        // one hour. An entry saved 30 minutes ago is 1_800_000 ms old, below 3_600_000, so it is
        // parsed.
        return if (skipCache ||
            lastSettings.isNullOrEmpty() ||
            remotePref.needSettingsUpdate()
        ) {
            nullSettings
        } else {
            Gson().fromJson(lastSettings, ApiSetting::class.java)
        }
    }

    private fun saveSettingsToCache(apiSettings: ApiSetting) {
        // A null emongolia block counts as disabled.
        prefManager.setEmongoliaEnabled(apiSettings.emongolia?.isEnabled == true)
        prefManager.setMaestroEnabled(apiSettings.maestraEnabled)
        featureIconsPref.edit()
            .putString(
                "feature_icons_key",
                Gson().toJson(CachedFeatureIcons(apiSettings.featureIcons))
            )
            .apply()
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously, so a following getCachedSettings already sees the new timestamp.
        remotePref.edit()
            .putLong("last_settings_update_time", System.currentTimeMillis())
            .putString("api_settings_2", Gson().toJson(apiSettings))
            .apply()
    }

    private fun fetchCurrencies(skipCache: Boolean) {
        // A forced call always starts a new fetch. A non-forced one needs stale data and no
        // earlier task.
        if (skipCache || (currenciesPref.needCurrenciesUpdate() && currencyTask == null)) {
            // currencyTask holds the outer Observable's disposable, and that Observable completes
            // as soon as its callable subscribes the inner request. The inner subscription itself
            // is not kept.
            currencyTask = Observable.fromCallable {
                apiCurrencyService.currencyRx()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = {
                            // ignore
                        },
                        onSuccess = {
                            currenciesPref.edit()
                                .putLong("last_currencies_update_time", System.currentTimeMillis())
                                .putString(
                                    "currencies_key",
                                    Gson().toJson(
                                        CachedCurrencies(
                                            it.map(currencyMapper::map)
                                        )
                                    )
                                )
                                .apply()
                        }
                    )
            }
                .subscribe()
        }
    }

    override fun saveSettings(settings: UserSettings, image: File?): Single<UserSettingsRemote> {
        var part: MultipartBody.Part? = null
        if (image != null) {
            val mediaType = "image/*".toMediaTypeOrNull()
            val requestBody = image.asRequestBody(mediaType)
            part = MultipartBody.Part.createFormData("logo", image.name, requestBody)
        }
        return apiService.saveSettings(
            settings.name,
            settings.email,
            settings.companyName,
            settings.legalName,
            settings.website,
            settings.showPriceChanging,
            settings.creditAllowed,
            settings.phone,
            settings.disabledNotifications.toIntArray(),
            if (settings.city == -1) null else settings.city,
            if (settings.districtId == -1) null else settings.districtId,
            part,
        )
    }

    override fun getConfirmCode(phone: String): Single<ManagerPhoneResponse> {
        return apiService.getConfirmCode(phone, 1)
    }

    override fun getCode(phone: String): Single<ManagerPhoneResponse> {
        return apiService.getCode(phone)
    }

    override fun sendConfirmCode(body: ManagerPhoneRequest): Single<ManagerPhoneResponse> {
        return apiService.sendConfirmCode(body)
    }

    override fun removeUserPhone(body: DeletePhoneRequest): Single<ManagerPhoneResponse> {
        return apiService.removeUserPhone(body)
    }

    override fun isPaidServiceEnabled(): Single<Boolean> {
        // Single.just captures the flag when this method is called, not when the Single is
        // subscribed.
        return Single.just(prefManager.isPaidServiceEnabled())
    }

    @Deprecated(message = "Use getUserSettings instead")
    override fun userSettings(): Single<UserSettingsRemote> {
        return apiService.userSettings()
    }

    override suspend fun getUserSettings(): UserSettingsRemote {
        // The suspend call runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            apiService.userSettingsAsync()
        }
    }

    override fun updateLogo(image: File): Single<UserSettings> {
        return apiService.updateLogo(image.createImagePart("logo"))
    }

    override fun deleteLogo(): Single<UserSettings> {
        return apiService.deleteLogo(
            MultipartBody.Part.createFormData(
                "logo",
                "",
                byteArrayOf().toRequestBody("image/*".toMediaTypeOrNull()),
            ),
        )
    }

    override fun sendDeleteAccountCode(): Single<SendDeleteAccountCodeResponse> {
        return apiService.sendDeleteAccountCode()
    }

    override fun deleteUserAccount(code: String): Single<DeleteAccountCodeResponse> {
        return apiService.deleteUserAccount(code)
    }

    companion object {

        /**
         * A sentinel that getCachedSettings returns on a miss. Callers compare against it with
         * equality.
         */
        private val nullSettings = ApiSetting()

        // Settings are refreshed after one hour
        fun SharedPreferences.needSettingsUpdate(): Boolean {
            // A missing timestamp reads as 0, so settings that were never saved always count as
            // stale.
            val lastUpdate = getLong("last_settings_update_time", 0L)
            val currentTime = System.currentTimeMillis()
            val timeDifference = currentTime - lastUpdate
            // 3_600_001 ms since the last save gives true. If the clock has moved backwards, the
            // difference is negative and the cache is kept.
            return timeDifference > 3_600_000L
        }

        // Currencies are refreshed after one day
        fun SharedPreferences.needCurrenciesUpdate(): Boolean {
            val lastUpdate = getLong("last_currencies_update_time", 0L)
            val currentTime = System.currentTimeMillis()
            val timeDifference = currentTime - lastUpdate
            // 86_400_000 ms is 24 hours, and as with settings, a missing timestamp of 0 makes the
            // currencies count as stale.
            return timeDifference > 86_400_000L
        }
    }
}
