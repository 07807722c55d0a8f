/*
 * Supplies the network layer's provider interfaces as anonymous objects that forward to
 * PrefManager, AppCustomization, DeviceInfoRepository or constants, along with the device-refresh
 * interceptor and an app-wide coroutine scope. Values come from getters or functions that run on
 * every read, so a singleton provider still reflects later preference changes. The interceptor is
 * assembled from the device id and device info loader providers defined here.
 */
package tj.somon.somontj.di.module

import com.syverix.core.network.DeviceInfo
import com.syverix.core.network.interceptors.RefreshDeviceInterceptor
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.ChuckerProvider
import com.syverix.core.network.providers.DebugModeProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.ServerUpdateActionsProvider
import com.syverix.core.network.providers.TimeoutProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.core.network.providers.VigoSessionProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tj.somon.somontj.helper.VigoSessionProviderImpl
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.repository.device.DeviceInfoRepository
import tj.somon.somontj.model.system.PrefManager

class ProvidersModule {
    @Singleton
    fun chuckerProvider(prefManager: PrefManager): ChuckerProvider =
        object : ChuckerProvider {
            // This is a getter rather than a stored value, so toggling the preference takes effect
            // on the next read without rebuilding this singleton.
            override val isChuckerEnable: Boolean get() {
                return prefManager.isChuckerEnable()
            }
        }

    @Singleton
    fun serverAddressProvider(): ServerAddressProvider =
        object : ServerAddressProvider {
            override val serverAddress: String get() {
                return AppCustomization.getServerAddress()
            }
        }

    @Singleton
    fun tokenProvider(prefManager: PrefManager): TokenProvider =
        object : TokenProvider {
            // The token may be null, and it is fetched from PrefManager on every call, so a token
            // saved after startup is picked up.
            override fun getToken(): String? {
                return prefManager.token()
            }
        }

    @Singleton
    fun debugModeProvider(): DebugModeProvider =
        object : DebugModeProvider {
            // This is fixed to false and consults neither the build nor preferences.
            override val isDebugMode: Boolean get() {
                return false
            }
        }

    @Singleton
    fun timeoutProvider(): TimeoutProvider =
        object : TimeoutProvider {
            // Both timeouts are the same constant, 30, in whatever unit TimeoutProvider's consumer
            // applies.
            override val readTimeout: Long get() {
                return 30L
            }

            override val writeTimeout: Long get() {
                return 30L
            }
        }

    @Singleton
    fun deviceIdProvider(prefManager: PrefManager): DeviceIdProvider =
        object : DeviceIdProvider {
            // The value is read from PrefManager's stored device info on each access, and a null
            // id is passed through as is.
            override val deviceId: String? get() {
                return prefManager.deviceInfo.id
            }
        }

    @Singleton
    fun provideServerUpdateActions(): ServerUpdateActionsProvider =
        object : ServerUpdateActionsProvider {
            // These are constant action strings that are identical on every read, so anything
            // matching on them must use the same literals.
            override val updateServerAction: String get() {
                return "com.syverix.bazaraki.ACTION_SERVER_UPDATE"
            }

            override val tokenExpiredAction: String get() {
                return "com.syverix.bazaraki.ACTION_TOKEN_EXPIRED"
            }
        }

    @Singleton
    fun deviceInfoLoaderProvider(deviceRepository: DeviceInfoRepository): DeviceInfoLoaderProvider =
        object : DeviceInfoLoaderProvider {
            // All three methods are pure delegation: each returns the repository's Rx stream
            // unchanged, with no scheduling or error handling added.
            override fun deviceInfo(): Observable<DeviceInfo> {
                return deviceRepository.deviceInfo()
            }

            override fun addLocalDeviceInfo(deviceInfo: DeviceInfo): Single<DeviceInfo> {
                return deviceRepository.addLocalDeviceInfo(deviceInfo)
            }

            override fun uploadDevice(deviceInfo: DeviceInfo): Completable {
                return deviceRepository.uploadDevice(deviceInfo)
            }
        }

    fun languageProvider(prefManager: PrefManager): LanguageProvider {
        return object : LanguageProvider {
            override val language: String? get() {
                // An empty stored language becomes null, and any non-empty value passes through
                // unchanged. The prefix below is returned exactly as stored, even when empty.
                return prefManager.getLanguage().ifEmpty { null }
            }

            override val prefix: String get() {
                return prefManager.getLanguagePrefix()
            }
        }
    }

    fun appVersionProvider(): AppVersionProvider =
        object : AppVersionProvider {
            override val appVersionName: String get() {
                return "26.9.1"
            }

            override val appVersionCode: Int get() {
                return 2609001
            }
        }

    @Singleton
    fun deviceInterceptorProvider(
        provider: DeviceIdProvider,
        deviceInfoLoader: DeviceInfoLoaderProvider,
    ): RefreshDeviceInterceptor {
        // It is built from the device id and device info loader providers above, so it sees the
        // same live preference state.
        return RefreshDeviceInterceptor(provider, deviceInfoLoader)
    }

    @Singleton
    fun vigoSessionProvider(): VigoSessionProvider =
        VigoSessionProviderImpl

    /**
     * Scope на всё время жизни приложения.
     *
     * `SupervisorJob` — чтобы одна упавшая корутина не отменяла остальные;
     * `Dispatchers.IO` — работа вне main thread.
     */
    @Singleton
    fun provideApplicationScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
