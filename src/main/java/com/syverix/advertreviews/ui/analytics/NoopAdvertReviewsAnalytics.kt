/*
 * Implements the analytics interface so that both tracking calls ignore their arguments and return
 * Unit.
 */
package com.syverix.advertreviews.ui.analytics

object NoopAdvertReviewsAnalytics : AdvertReviewsAnalytics {
    override fun trackReviewsInfoClick(advertId: Int) = Unit
    override fun trackReviewsSortApply(advertId: Int, sortType: String) = Unit
}
