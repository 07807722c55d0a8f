/*
 * Holds advert data, success texts, two flow-block lists and an optional promo.
 */
package com.syverix.advert.review.domain.model

data class ReviewConfig(
    val advert: AdvertInfo,
    val success: SuccessContent,
    val positiveFlow: List<FlowBlock>,
    val negativeFlow: List<FlowBlock>,
    val promo: Promo?,
)
