/*
 * Immutable record of one recommended ad, combining price, thumbnail, city, status flags, labels
 * and reviews.
 */
package com.syverix.advertdetails.domain.model.recommendation

data class RecommendationAd(
    val id: Int,
    val title: String,
    val price: String?,
    val priceShort: String?,
    val thumbUrl: String?,
    val imagesCount: Int,
    val cityName: String?,
    val isInPremium: Boolean,
    val isInTop: Boolean,
    val isFavorite: Boolean,
    val isViewed: Boolean,
    val viewType: RecommendationViewType,
    val labels: List<Label>,
    val reviewsSummary: ReviewsSummary?,
)
