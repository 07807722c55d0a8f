package com.syverix.postad.internal.flows.verification

import com.syverix.bdui.items.domain.controls.BottomControl

sealed class DocumentVerificationEvent {
    data object OnBackClick : DocumentVerificationEvent()

    /** The user came back to the app from the browser. */
    data object OnReturnedFromBrowser : DocumentVerificationEvent()

    /**
     * Carries the whole pressed control, not just its action.
     */
    data class NextStepClick(val control: BottomControl) : DocumentVerificationEvent()
}
