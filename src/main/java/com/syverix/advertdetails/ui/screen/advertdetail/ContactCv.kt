/*
 * Navigates to the CV-sending effect with the advert's rubric and driving licence requirements,
 * all taken from the current UI state.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.aldenex.viewmodel.uiState

internal fun AdvertDetailViewModel.contactCv() {
    val state = uiState
    // An advertId of "42" is sent as 42, and "abc" is sent as 0.
    navManager.navigate(
        AdvertDetailEffect.ContactCV(
            advertId = state.advertId.toIntOrNull() ?: 0,
            rubricId = state.rubricId,
            drivingLicenseEnabled = state.drivingLicenseEnabled,
            drivingLicenseCategories = state.drivingLicenseCategories
        )
    )
}
