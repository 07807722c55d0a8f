/*
 * Advert details carried by a review request sheet; the image URL is optional.
 */
package com.syverix.advert.review.domain.model

data class ReviewSheetAdvert(
    val adId: Int,
    val owner: String,
    val subtitle: String,
    val lastContact: String,
    val imageUrl: String?,
)
