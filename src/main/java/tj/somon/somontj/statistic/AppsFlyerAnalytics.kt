/*
 * Sends events to AppsFlyer through the library's shared instance. Each event's parameters come
 * from yandexParamsBuilder, get the device ID added under device_api_key and go to
 * AppsFlyerLib.logEvent. The request listener only writes success or failure to logcat under the
 * AppsFlyer tag.
 */
package tj.somon.somontj.statistic

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.syverix.core.network.providers.DeviceIdProvider
import javax.inject.Inject

class AppsFlyerAnalytics @Inject constructor(
    private val context: Context,
    private val provider: DeviceIdProvider
) : AnalyticsTracker {

    override val trackerType: AnalyticsType = AnalyticsType.FLYER

    override fun logEvent(event: Event) {
        val af = AppsFlyerLib.getInstance()
        af.logEvent(
            context,
            event.eventName,
            event.yandexParamsBuilder().toMutableMap<String, Any?>().also {
                it["device_api_key"] = provider.deviceId
            },
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Log.d("AppsFlyer", "AppsFlyerAnalytics Event sent successfully")
                }

                override fun onError(errorCode: Int, message: String) {
                    Log.d("AppsFlyer", "AppsFlyerAnalytics Event failed to be sent:")
                }
            }
        )
    }
}
