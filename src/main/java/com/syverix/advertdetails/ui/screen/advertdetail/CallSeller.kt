/*
 * Looks up the seller's phone for the current advert and navigates to a call effect.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal suspend fun AdvertDetailViewModel.callSeller() {
    val state = uiState
    // A null phone returns early, so nothing is navigated.
    val phone = getSellerPhoneUseCase(state.advertId).getOrNull() ?: return
    navManager.navigate(AdvertDetailEffect.ContactCall(phone))
}
