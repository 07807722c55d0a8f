package com.syverix.core.network.interceptors

import com.syverix.core.network.providers.DeviceIdProvider
import com.syverix.core.network.providers.DeviceInfoLoaderProvider
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Sends the device's id in the device-api-key header. A device without an id first gets one from
 * the server (the loader stores it), then its local details are added and uploaded. The loader's
 * own request passes through here without a refresh.
 */
class RefreshDeviceInterceptor(
    private val deviceIdProvider: DeviceIdProvider,
    private val deviceInfoLoader: DeviceInfoLoaderProvider,
) : Interceptor {

    private val refreshing = ThreadLocal<Boolean>()

    override fun intercept(chain: Interceptor.Chain): Response {
        var deviceId = deviceIdProvider.deviceId
        if (deviceId.isNullOrEmpty() && refreshing.get() != true) {
            refreshing.set(true)
            try {
                val deviceInfo = deviceInfoLoader.deviceInfo().blockingFirst()
                deviceInfoLoader.addLocalDeviceInfo(deviceInfo).blockingGet()
                deviceId = deviceInfo.id
            } catch (e: Exception) {
                Timber.w(e, "Device refresh failed")
            } finally {
                refreshing.remove()
            }
        }
        val request = if (deviceId.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header(HEADER_NAME, deviceId).build()
        }
        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_NAME = "device-api-key"
    }
}
