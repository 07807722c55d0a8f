/*
 * Immutable summary values; averageRating may be null, and infoLinkText and infoSheet default to
 * null.
 */
package com.syverix.advertreviews.domain.model

data class ReviewsSummary(
    val averageRating: Float?,
    val totalReviewsLabel: String,
    val ratingDescription: String,
    val infoLinkText: String? = null,
    val infoSheet: ReviewsInfoSheet? = null
)
