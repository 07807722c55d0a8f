/*
 * Contract for an analytics backend that reports its type, may filter events and logs them.
 */
package tj.somon.somontj.statistic

interface AnalyticsTracker {
    val trackerType: AnalyticsType
    fun canLog(event: Event): Boolean { return true }
    fun logEvent(event: Event)
}
