/*
 * Holds the title and subtitle of a promo success, both non-null.
 */
package com.syverix.advert.review.domain.model

data class PromoSuccess(
    val title: String,
    val subtitle: String,
)
