/*
 * Defines what the VIN flow view model emits: three one-off effects built with the default
 * single-action flag, and a loading UiState built with it false.
 */
package com.syverix.postad.internal.flows.vin

import com.aldenex.base.BaseState

internal sealed class VinFlowState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    object Effect {
        data class ShowError(val message: String) : VinFlowState()

        data class ShowBannedDialog(val message: String) : VinFlowState()

        data class StartFlow(val args: VinFlowArgs) : VinFlowState()
    }

    data class UiState(val isLoading: Boolean = true) : VinFlowState(isSingleAction = false)
}
