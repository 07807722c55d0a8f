// Stand-in for Mapbox Common's location service (the Mapbox SDK is native and not served here). No device position
// source exists here, so the device provider knows no last location and answers null, on the main thread.
package com.mapbox.common.location

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected

fun interface GetLocationCallback {
    fun run(location: Location?)
}

interface LocationProvider {
    fun getLastLocation(callback: GetLocationCallback)
}

interface DeviceLocationProvider : LocationProvider

interface LocationService {
    fun getDeviceLocationProvider(request: LocationProviderRequest?): Expected<LocationError, DeviceLocationProvider>
}

object LocationServiceFactory {
    private val service = object : LocationService {
        private val provider = object : DeviceLocationProvider {
            override fun getLastLocation(callback: GetLocationCallback) {
                Handler(Looper.getMainLooper()).post { callback.run(null) }
            }
        }

        override fun getDeviceLocationProvider(request: LocationProviderRequest?): Expected<LocationError, DeviceLocationProvider> =
            Expected.value(provider)
    }

    @JvmStatic
    fun getOrCreate(): LocationService = service
}
