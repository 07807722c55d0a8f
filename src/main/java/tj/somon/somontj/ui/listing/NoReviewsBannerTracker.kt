/*
 * Counts each advert once between resets. The first showing calls captureExposure, and the first
 * showing with the banner drawn logs a no-rating render event. reset clears both sets.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.NoRatingBannerRenderEvent

class NoReviewsBannerTracker(
    private val tracker: EventTracker,
    private val captureExposure: (advertId: Int) -> Unit,
) {
    private val seenRender = HashSet<Int>()
    private val seenExp = HashSet<Int>()

    fun reset() {
        seenRender.clear()
        seenExp.clear()
    }

    fun onCardShown(advertId: Int, adCategoryId: Int?, page: Analytics.Page, bannerDrawn: Boolean) {
        if (seenExp.add(advertId)) {
            captureExposure(advertId)
        }
        // Exposure is recorded even without the banner, so an advert first shown bare and later
        // with the banner logs one render.
        if (!bannerDrawn) return
        if (!seenRender.add(advertId)) return
        tracker.logEvent(
            NoRatingBannerRenderEvent(advertId, adCategoryId, page),
            AnalyticsType.ANALYTICS3
        )
    }
}
