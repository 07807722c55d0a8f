/*
 * Separates persistent screen state from one-off effects: UiState passes singleAction false to
 * BaseState, while every Effect keeps the default true.
 */
package com.syverix.presentation.vin.onboarding

import com.syverix.presentation.vin.images.util.VinDocuments
import com.aldenex.base.BaseState

sealed class VinOnboardingState(singleAction: Boolean = true) : BaseState(singleAction) {
    data class UiState(val isPermissionsGranted: Boolean = false) : VinOnboardingState(false)

    sealed class Effect : VinOnboardingState() {
        data class NextScreen(val images: VinDocuments) : Effect()
    }
}
