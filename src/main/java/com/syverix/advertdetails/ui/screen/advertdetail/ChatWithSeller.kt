package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

/**
 * Same payload as sendSellerQuestion without a first message; an unparsable advertId becomes 0.
 */
internal fun AdvertDetailViewModel.chatWithSeller() {
    val state = uiState
    navManager.navigate(
        AdvertDetailEffect.ContactChat(
            sellerId = state.authorId,
            advertiseId = state.advertId.toIntOrNull() ?: 0,
            advertiseName = state.advertTitle,
            advertPrice = state.price,
            advertImage = state.advertImageUrl
        )
    )
}
