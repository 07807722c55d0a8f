/*
 * Opens a message to the advert's author with the given text prefilled, carrying advert details
 * from the current UI state.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal fun AdvertDetailViewModel.sendSellerQuestion(message: String) {
    val state = uiState
    // A non-numeric advertId is sent as 0.
    navManager.navigate(
        AdvertDetailEffect.SendMessageToSeller(
            profileId = state.authorId,
            advertId = state.advertId.toIntOrNull() ?: 0,
            advertTitle = state.advertTitle,
            advertPrice = state.price,
            advertImageUrl = state.advertImageUrl,
            suggestedMessage = message
        )
    )
}
