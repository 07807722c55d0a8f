/*
 * Adapts ReviewAnalytics to the AdvertReviewsAnalytics interface by forwarding each call to the
 * delegate.
 */
package com.syverix.advertreviews.ui

import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics

internal class ReviewAnalyticsAdvertReviewsAdapter(
    private val delegate: ReviewAnalytics,
) : AdvertReviewsAnalytics {

    override fun trackReviewsSortApply(advertId: Int, sortType: String) {
        delegate.trackReviewsSortApply(advertId, sortType)
    }

    override fun trackReviewsInfoClick(advertId: Int) {
        // Info clicks are always forwarded with the fixed extra argument "sheet".
        delegate.trackReviewsInfoClick(advertId, "sheet")
    }
}
