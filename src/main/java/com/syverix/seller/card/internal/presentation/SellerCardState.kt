/*
 * Models what the seller card presentation layer emits as one sealed hierarchy: a long-lived
 * UiState and a set of one-shot effect values. UiState is the only subtype built with
 * isSingleAction false, and every effect keeps the default true, which BaseState receives. The
 * Effect object only groups the effect classes and is not itself a SellerCardState.
 */
package com.syverix.seller.card.internal.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.seller.card.domain.model.SellerInfo
import com.syverix.seller.card.domain.model.VerificationBanner
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.internal.presentation.model.ContactsState
import com.syverix.seller.card.internal.presentation.model.LoadError
import com.syverix.seller.card.internal.presentation.model.SellerItemsState
import com.syverix.seller.card.internal.presentation.model.SellerTab
import com.syverix.seller.card.internal.presentation.navigation.SellerCardRoute
import com.aldenex.base.BaseState

/**
 * The isSingleAction flag is passed unchanged to BaseState, and subtypes that omit it get true.
 */
sealed class SellerCardState(
    isSingleAction: Boolean = true,
) : BaseState(isSingleAction = isSingleAction) {
    /**
     * The defaults describe the state before anything loads: the profile is loading, there is no
     * error or seller info, there are no tabs, the selected tab index is 0 and the nested
     * sub-states are empty.
     */
    data class UiState(
        val isProfileLoading: Boolean = true,
        val error: LoadError? = null,
        val sellerInfo: SellerInfo? = null,
        val tabs: List<SellerTab> = emptyList(),
        val selectedTabIndex: Int = 0,
        val sort: String? = null,
        val sellerItemsState: SellerItemsState = SellerItemsState(),
        val aboutSellerState: AboutSellerState = AboutSellerState(),
        val contactsState: ContactsState = ContactsState(),
        val verificationBanner: VerificationBanner? = null,
    ) : SellerCardState(isSingleAction = false)

    object Effect {
        internal data class DialPhone(
            val phone: String,
        ) : SellerCardState()

        internal data class NavigateTo(
            val route: SellerCardRoute,
        ) : SellerCardState()

        internal data class OnAdvertClicked(
            val advertId: String,
        ) : SellerCardState()

        internal data class OpenAddress(
            val address: String,
        ) : SellerCardState()

        internal data class OpenUrl(
            val url: String,
        ) : SellerCardState()

        internal data class SendEmail(
            val email: String,
        ) : SellerCardState()

        internal data class ShareSeller(
            val shareLink: String,
        ) : SellerCardState()

        /**
         * This is a data object, so it carries no payload and every reference compares equal.
         */
        internal data object ShowFavoriteError : SellerCardState()

        internal data class ShowFavoriteLimitReached(
            val message: String,
        ) : SellerCardState()

        internal data class ShowOptionRangeBottomSheet(
            val fastFilter: FastFilter,
        ) : SellerCardState()
    }
}
