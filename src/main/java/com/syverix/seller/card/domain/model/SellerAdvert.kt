/*
 * Models one seller advert where only id, title and isNegotiable are non-null, with an optional
 * reviews summary.
 */
package com.syverix.seller.card.domain.model

data class SellerAdvert(
    val id: Int,
    val title: String,
    val price: String?,
    val imageUrl: String?,
    val promotion: Promotion?,
    val salary: String?,
    val isNegotiable: Boolean,
    val reviewsSummary: ReviewsSummary?,
)
