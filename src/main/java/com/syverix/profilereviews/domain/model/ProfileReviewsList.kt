/*
 * Holds a list of reviews with a count and a flag for whether more remain.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileReviewsList(
    val count: Int,
    val hasMore: Boolean,
    val reviews: ImmutableList<ProfileReview>,
)
