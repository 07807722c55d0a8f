/*
 * Posts analytics events to the backend through ApiService.trackEvent. Each event runs on a new IO
 * coroutine, so the caller is not blocked. Every event sends its yandexParamsBuilder parameters
 * plus user, device, session, app-version and UTC timestamp fields. The Firebase app instance ID
 * is requested once at construction and cached; events logged before that request succeeds send a
 * null ga_id. The class is a singleton, so this cache is shared.
 */
package tj.somon.somontj.statistic

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.syverix.core.network.providers.AppVersionProvider
import com.syverix.core.network.providers.DeviceIdProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.EventRequest

@Singleton
class ClickHouseAnalytics @Inject constructor(
    private val apiService: ApiService,
    private val provider: DeviceIdProvider,
    private val appVersionProvider: AppVersionProvider,
) : AnalyticsTracker {
    override val trackerType: AnalyticsType = AnalyticsType.CLICK_HOUSE

    /**
     * Stays null until the Firebase appInstanceId task succeeds, and is set only once, by that
     * listener.
     */
    private var cachedGaId: String? = null

    companion object {
        /**
         * Created once when the companion object initializes, so every event in the process shares
         * one session ID.
         */
        val SessionId: String = UUID.randomUUID().toString()

        /**
         * Formats UTC time with a literal trailing Z; every logging coroutine shares this one
         * formatter, which is why it is locked below.
         */
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

        private val EVENT_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        private val EVENT_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    override fun canLog(event: Event): Boolean {
        return super.canLog(event)
    }

    init {
        Firebase.analytics.appInstanceId
            .addOnSuccessListener { gaId -> cachedGaId = gaId }
    }

    override fun logEvent(event: Event) {
        CoroutineScope(Dispatchers.IO).launch {
            val date = Date()
            // SimpleDateFormat is not thread-safe, so one lock on timeFormat guards both
            // formatters. Formatting a single Date keeps the time and date values consistent.
            val (eventTime, eventDate) = synchronized(timeFormat) {
                timeFormat.format(date) to dateFormat.format(date)
            }
            // If no profile is cached, user_id falls back to -1.
            val profile = ProfileCache.getInstance().profile
            // Each plus with a Pair builds a new map, and a later pair replaces the value of an
            // earlier pair with the same key.
            val params = event.yandexParamsBuilder() +
                ("user_id" to (profile?.id ?: -1)) +
                ("ga_id" to cachedGaId) +
                ("event_time" to eventTime) +
                ("event_date" to eventDate) +
                ("device_api_key" to provider.deviceId) +
                ("device_category" to "mobile") +
                ("session_id" to SessionId) +
                ("app_version" to appVersionProvider.appVersionName) +
                ("operating_system" to "Android") +
                ("platform" to "Android") +
                ("project" to "bazaraki") +

                ("ga_id" to cachedGaId) +
                ("event_time" to eventTime) +
                ("event_date" to eventDate)

            apiService.trackEvent(EventRequest(event.eventName, params as Map<String, Any>))
        }
    }
}
