/*
 * Reports a no-reviews banner render as a NoRatingBannerRenderEvent tied to the author-items page.
 * It passes the advert id and the nullable category through unchanged and sends the event through
 * the injected EventTracker as ANALYTICS3.
 */
package tj.somon.somontj.statistic

import com.syverix.seller.card.domain.analytics.SellerCardAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SellerCardAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker
) : SellerCardAnalytics {

    override fun trackNoReviewsBannerRender(advertId: Int, adCategory: Int?) {
        eventTracker.logEvent(
            NoRatingBannerRenderEvent(
                advertId = advertId,
                adCategory = adCategory,
                page = Analytics.Page.AUTHOR_ITEMS
            ),
            AnalyticsType.ANALYTICS3
        )
    }
}
