/*
 * Holds what a list entry for an advert shows: texts, images, seller, labels, attributes, flags
 * and optional credit and review data. JvmSuppressWildcards keeps the Java signatures as plain
 * Lists of the element type.
 */
package com.syverix.advertitem.domain.model

data class AdvertItem(
    val id: Int,
    val title: String,
    val priceText: String?,
    val startPriceText: String?,
    val priceDescription: String?,
    val cityAndTimeText: String?,
    val images: List<@JvmSuppressWildcards String>,
    val user: AdvertItemUser,
    val labels: List<@JvmSuppressWildcards AdvertItemLabel>,
    val attributes: List<@JvmSuppressWildcards AdvertItemAttribute>,
    val isFavorite: Boolean,
    val isViewed: Boolean,
    val isInPremium: Boolean,
    val isInTop: Boolean,
    val isInCreditBank: Boolean,
    val creditInfo: CreditInfo?,
    val reviewsSummary: AdvertItemReviewsSummary?,
)
