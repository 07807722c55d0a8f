/*
 * Declares the two events the reviews UI reports, each tagged with an advert id.
 */
package com.syverix.advertreviews.ui.analytics

interface AdvertReviewsAnalytics {
    fun trackReviewsInfoClick(advertId: Int)
    fun trackReviewsSortApply(advertId: Int, sortType: String)
}
