/*
 * Holds one immutable snapshot of the advert reviews screen: loading and error flags, advert and
 * summary data, loaded reviews, and paging and sort position; as every field is a val, a change
 * means a new instance.
 */
package com.syverix.advertreviews.ui.screen

import com.syverix.advertreviews.domain.model.AdvertInfo
import com.syverix.advertreviews.domain.model.BottomControl
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.ReviewsSummary
import com.syverix.advertreviews.domain.model.Sorting
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults describe a first load under way: isLoading true, no reviews, page 1, sort "recent",
 * hasMorePages false.
 */
data class AdvertReviewsState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val advert: AdvertInfo? = null,
    val reviewsSummary: ReviewsSummary? = null,
    val sorting: Sorting? = null,
    val reviews: ImmutableList<Review> = persistentListOf(),
    val bottomControls: List<BottomControl>? = null,
    val hasMorePages: Boolean = false,
    val currentPage: Int = 1,
    val currentSort: String = "recent",
)
