/*
 * Sends events to PostHog, adding common fields: user id, Firebase app instance id, UTC time and
 * date, device id, session id, app version and fixed platform values. Each logEvent call builds
 * these common fields, adds the event's own PostHog parameters, drops null values, writes a debug
 * log line and captures the event. The Firebase id arrives asynchronously after construction, so
 * events logged before it arrives have no ga_id.
 */
package tj.somon.somontj.statistic

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.DeviceIdProvider
import com.posthog.PostHog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import tj.somon.somontj.domain.profile.ProfileCache

@Singleton
class PostHogAnalytics @Inject constructor(
    private val provider: DeviceIdProvider,
    private val appVersionProvider: AppVersionProvider,
) : AnalyticsTracker {

    companion object {

        /**
         * Both formats are set to UTC so the literal 'Z' suffix is correct, and event_time and
         * event_date are formatted from the same Date instance.
         */
        private val timeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

        private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    override val trackerType = AnalyticsType.POST_HOG

    /**
     * Null until the Firebase listener fires; null values are removed in logEvent, so ga_id is
     * simply left out until then.
     */
    private var cachedGaId: String? = null

    init {
        // Запрашиваем один раз при создании
        Firebase.analytics.appInstanceId.addOnSuccessListener { cachedGaId = it }
    }

    override fun canLog(event: Event): Boolean {
        return super.canLog(event)
    }

    override fun logEvent(event: Event) {
        val date = Date()
        val userInfo = ProfileCache.getInstance().getProfile()

        val eventParams = linkedMapOf<String, Any?>(
            "user_id" to (userInfo?.id ?: -1),
            "ga_id" to cachedGaId,
            "event_time" to timeFormat.format(date),
            "event_date" to dateFormat.format(date),
            "device_api_key" to provider.deviceId,
            "device_category" to "mobile",
            "session_id" to ClickHouseAnalytics.SessionId,
            "app_version" to appVersionProvider.appVersionName,
            "operating_system" to "Android",
            "platform" to "Android",
            "project" to "bazaraki",
        )

        // With map plus, the right side wins on duplicate keys, so an event's own value for a key
        // such as user_id replaces the common one; null values are then dropped to fit the
        // non-null map that is passed to capture.
        val finalParams: Map<String, Any> = (eventParams + event.postHogParamsBuilder())
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

        // runCatching means a failure to read PostHog state only puts null in the debug line and
        // does not stop the capture below.
        val distinctId  = runCatching { PostHog.distinctId() }.getOrNull()
        val optedOut    = runCatching { PostHog.isOptOut() }.getOrNull()
        val captureUser = finalParams["user_id"]
        Timber.tag("PHDebug").d(
            "capture event=%s | distinctId=%s | user_id=%s | optOut=%s | thread=%s",
            event.eventName, distinctId, captureUser, optedOut, Thread.currentThread().name
        )

        PostHog.capture(event = event.eventName, properties = finalParams)
    }
}
