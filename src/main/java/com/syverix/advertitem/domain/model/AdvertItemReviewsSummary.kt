/*
 * Immutable value holding an average rating and a review-count label that is displayed as given.
 */
package com.syverix.advertitem.domain.model

data class AdvertItemReviewsSummary(
    val averageRating: Float,
    val totalReviewsLabel: String,
)
