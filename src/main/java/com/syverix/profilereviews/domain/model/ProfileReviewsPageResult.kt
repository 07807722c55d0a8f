/*
 * Holds one page of reviews with its page number and a flag for further pages.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class ProfileReviewsPageResult(
    val page: Int,
    val hasMore: Boolean,
    val reviews: ImmutableList<ProfileReview>,
)
