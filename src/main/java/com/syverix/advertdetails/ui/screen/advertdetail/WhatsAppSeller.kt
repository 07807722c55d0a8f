/*
 * Looks up the seller's phone and, only when one is returned, emits a WhatsApp contact effect.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal suspend fun AdvertDetailViewModel.whatsAppSeller() {
    val advertId = uiState.advertId
    getSellerPhoneUseCase(advertId).getOrNull()?.let { phone ->
        navManager.navigate(AdvertDetailEffect.ContactWhatsApp(phone))
    }
}
