/*
 * Immutable pair of a float average rating and a label string for the review total.
 */
package com.syverix.advertdetails.domain.model.recommendation

data class ReviewsSummary(
    val averageRating: Float,
    val totalReviewsLabel: String,
)
