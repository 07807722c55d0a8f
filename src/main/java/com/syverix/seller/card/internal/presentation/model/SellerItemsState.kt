/*
 * Immutable state for a seller's advert list, holding filters, sorting choices, loading flags,
 * paging position and an optional error.
 */
package com.syverix.seller.card.internal.presentation.model

import com.syverix.models.domain.FastFilter
import com.syverix.seller.card.domain.model.SellerAdvert
import com.syverix.seller.card.domain.model.SellerItemsTabTexts
import com.syverix.storybook.modal.singleselect.sorting.SortingChoice

/**
 * By default currentPage is 1, hasMore is true, all three loading flags are false and error is
 * null; changes make new instances through copy().
 */
data class SellerItemsState(
    val adverts: List<SellerAdvert> = emptyList(),
    val filters: List<FastFilter> = emptyList(),
    val sortingChoices: List<SortingChoice> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val currentPage: Int = 1,
    val sellerItemTexts: SellerItemsTabTexts? = null,
    val error: LoadError? = null,
    val noReviewsInTest: Boolean = false
)
