/*
 * Maps a ReviewsState plus availability flags to the review elements to show; the rating tag can
 * appear only for HAS_RATING or UNKNOWN.
 */
@file:JvmName("SellerReviewsRenderKt")

package com.syverix.seller.card.internal.presentation.components

import com.syverix.models.domain.ReviewsState

internal fun resolveSellerReviewsRender(
    reviewsState: ReviewsState,
    hasRating: Boolean,
    hasLabel: Boolean,
    noReviewsInTest: Boolean,
): SellerReviewsRender = when (reviewsState) {
    ReviewsState.HAS_RATING,
    ReviewsState.UNKNOWN,
    -> SellerReviewsRender(
        showRatingTag = hasRating,
        showLabel = hasLabel,
    )
    ReviewsState.ZERO_RATING -> SellerReviewsRender(
        showRatingTag = false,
        showLabel = hasLabel,
    )
    // The label also needs noReviewsInTest, so hasLabel true with noReviewsInTest false hides
    // both.
    ReviewsState.NO_REVIEWS -> SellerReviewsRender(
        showRatingTag = false,
        showLabel = noReviewsInTest && hasLabel,
    )
}
