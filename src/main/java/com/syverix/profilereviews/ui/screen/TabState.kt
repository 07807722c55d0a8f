/*
 * Paging state for one tab: the loaded reviews, the last page loaded, whether more pages exist,
 * and next-page progress or failure.
 */
package com.syverix.profilereviews.ui.screen

import com.syverix.profilereviews.domain.model.ProfileReview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TabState(
    val isLoadingMore: Boolean = false,
    val paginationError: PaginationErrorKind? = null,
    val reviews: ImmutableList<ProfileReview> = persistentListOf(),
    val hasMorePages: Boolean = false,
    val currentPage: Int = 1,
)
