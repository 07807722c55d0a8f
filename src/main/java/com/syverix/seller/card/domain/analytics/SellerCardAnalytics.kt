/*
 * Declares one analytics event, fired when a no-reviews banner renders for an advert whose
 * category may be null.
 */
package com.syverix.seller.card.domain.analytics

interface SellerCardAnalytics {
    fun trackNoReviewsBannerRender(
        advertId: Int,
        adCategory: Int?
    )
}
