/*
 * Lists the user actions and sheet results the seller card screen can report. Because the
 * interface is sealed, a when over it can be exhaustive. Events with data carry things like a tab
 * index, the favorite state, an advert or contact, or filter and sorting choices. The rest are
 * singleton objects.
 */
package com.syverix.seller.card.internal.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.storybook.modal.singleselect.sorting.SortingChoice

sealed interface SellerCardEvent {
    data class OnTabSelected(val index: Int) : SellerCardEvent
    data class OnAddSellerToFavoriteClicked(val newState: Boolean) : SellerCardEvent
    data object OnRefresh : SellerCardEvent
    data object OnRetry : SellerCardEvent
    data object OnRetryItems : SellerCardEvent
    data object OnBackClicked : SellerCardEvent
    data object OnShareClicked : SellerCardEvent
    data object OnReviewClicked : SellerCardEvent
    data object OnEMongoliaClicked : SellerCardEvent
    /**
     * advertId is a String here, while OnAdvertShown carries it as an Int.
     */
    data class OnAdvertClicked(val advertId: String) : SellerCardEvent
    data class OnContactClicked(val contact: ContactItem) : SellerCardEvent
    data class OnAdvertShown(val advertId: Int) : SellerCardEvent
    data class OnFilterChipClicked(val filter: FastFilter) : SellerCardEvent
    data class OnFilterChipCleared(val filter: FastFilter) : SellerCardEvent
    data class SortingChanged(val sorting: SortingChoice) : SellerCardEvent
    data object OnLoadMoreAdverts : SellerCardEvent
    /**
     * values and verboseValues are two separate lists for the filter named by slug.
     */
    data class HandleFilterSheetResult(val slug: String, val values: List<String>, val verboseValues: List<String>) :
        SellerCardEvent

    data class HandleFastFilterResult(val fastFilter: FastFilter) : SellerCardEvent
}
