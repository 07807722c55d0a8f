/*
 * Forwards events to Firebase Analytics with a device id added to their parameters, then calls
 * UserPresence.update; a companion helper sets the Firebase user id.
 */
package tj.somon.somontj.statistic

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.syverix.core.network.providers.DeviceIdProvider

import javax.inject.Inject
import javax.inject.Singleton

import tj.somon.somontj.presence.UserPresence

@Singleton
class FirebaseAnalytics @Inject constructor(
    private val provider: DeviceIdProvider,
) : AnalyticsTracker {

    override val trackerType: AnalyticsType = AnalyticsType.FIREBASE

    override fun canLog(event: Event): Boolean {
        return super.canLog(event)
    }

    override fun logEvent(event: Event) {
        with(Firebase.analytics) {
            // device_api_key is added to whatever firebaseParamsBuilder returns, so every Firebase
            // event carries it.
            logEvent(event.eventName, event.firebaseParamsBuilder().apply { putString("device_api_key", provider.deviceId) })
        }
        UserPresence.update()
    }

    companion object {

        fun sendUserId(userId: Int) {
            Firebase.analytics.setUserId(userId.toString())
        }
    }
}
