/*
 * Sends each event to Yandex Metrica under its event name, with the parameters from
 * yandexParamsBuilder, then calls UserPresence.update() after every report. canLog adds no rule of
 * its own and returns the inherited answer.
 */
package tj.somon.somontj.statistic

import com.yandex.metrica.YandexMetrica
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.presence.UserPresence

@Singleton
class YandexAnalytics @Inject constructor() : AnalyticsTracker {

    override val trackerType: AnalyticsType
        get() = AnalyticsType.YANDEX

    override fun canLog(event: Event): Boolean {
        return super.canLog(event)
    }

    override fun logEvent(event: Event) {
        YandexMetrica.reportEvent(event.eventName, event.yandexParamsBuilder())
        UserPresence.update()
    }
}
