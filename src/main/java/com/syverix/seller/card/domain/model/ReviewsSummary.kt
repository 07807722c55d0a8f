/*
 * Summarises reviews; every field has a default, so ReviewsSummary() gives a zero rating and
 * UNKNOWN state.
 */
package com.syverix.seller.card.domain.model

import com.syverix.models.domain.ReviewsState

data class ReviewsSummary(
    val averageRating: Float = 0f,
    val totalReviewsLabel: String = "",
    val reviewsState: ReviewsState = ReviewsState.UNKNOWN,
)
