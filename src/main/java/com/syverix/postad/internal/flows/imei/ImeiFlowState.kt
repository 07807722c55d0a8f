/*
 * Models the IMEI step as one persistent UiState plus one-shot effects that open the scanner, show
 * a banned dialog or show a validation toast. UiState passes false to BaseState while every effect
 * keeps the default true, so only UiState is not flagged as a single action.
 */
package com.syverix.postad.internal.flows.imei

import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.postad.internal.models.domain.ImeiPayload
import com.aldenex.base.BaseState

sealed class ImeiFlowState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val actionBar: ActionBar? = null,
        val payload: ImeiPayload? = null,
        val imeiValue: String = "",
        val errorText: String? = null,
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = true
    ) : ImeiFlowState(false)

    object Effect {

        data object OpenScanner : ImeiFlowState()

        data class ShowBannedDialog(val message: String) : ImeiFlowState()
        data class ShowValidationErrorToast(val message: String) : ImeiFlowState()
    }
}
