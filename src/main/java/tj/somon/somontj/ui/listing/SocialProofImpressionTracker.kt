/*
 * Logs listing-card analytics at most once per advert between resets. The first showing calls
 * captureExposure and logs a card impression. Clicks are logged on every call with no
 * deduplication.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.ListingBadgeViewEvent
import tj.somon.somontj.statistic.ListingCardClickEvent
import tj.somon.somontj.statistic.ListingCardImpressionEvent

class SocialProofImpressionTracker(
    private val tracker: EventTracker,
    private val captureExposure: (advertId: Int) -> Unit,
) {
    private val seenImp = HashSet<Int>()
    private val seenExp = HashSet<Int>()

    fun reset() {
        seenImp.clear()
        seenExp.clear()
    }

    fun onCardShown(params: Map<String, Any>, advertId: Int, inTest: Boolean) {
        if (seenExp.add(advertId)) {
            captureExposure(advertId)
        }
        // Whether a badge-view event is logged depends on inTest at the first showing only. A
        // later showing with inTest true, for an advert already seen, logs nothing more.
        if (seenImp.add(advertId)) {
            tracker.logEvent(ListingCardImpressionEvent(params), AnalyticsType.ANALYTICS3)
            if (inTest) {
                tracker.logEvent(ListingBadgeViewEvent(params), AnalyticsType.ANALYTICS3)
            }
        }
    }

    fun onCardClick(params: Map<String, Any>) {
        tracker.logEvent(ListingCardClickEvent(params), AnalyticsType.ANALYTICS3)
    }
}
