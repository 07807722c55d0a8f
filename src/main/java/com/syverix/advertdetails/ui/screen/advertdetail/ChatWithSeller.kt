/*
 * Opens a chat with the advert's author, passing the advert's title, price and image from the
 * current UI state.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal fun AdvertDetailViewModel.chatWithSeller() {
    val state = uiState
    // A non-numeric advertId is sent as 0.
    navManager.navigate(
        AdvertDetailEffect.ContactChat(
            profileId = state.authorId,
            advertId = state.advertId.toIntOrNull() ?: 0,
            advertTitle = state.advertTitle,
            advertPrice = state.price,
            advertImageUrl = state.advertImageUrl
        )
    )
}
