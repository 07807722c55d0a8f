/*
 * Describes what the verification screen shows and the one-off effects it can trigger, all as
 * subtypes of one sealed class built on BaseState.
 */
package com.syverix.postad.internal.flows.verification

import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.postad.internal.models.domain.VerificationPayload
import com.aldenex.base.BaseState

/**
 * isSingleAction defaults to true. Only UiState passes false, so every Effect subtype uses true.
 */
sealed class DocumentVerificationState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * Every field has an empty default, so UiState() describes a blank screen that is not loading.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val payload: VerificationPayload? = null,
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = false,
    ) : DocumentVerificationState(false)

    /**
     * Effect only groups names; its nested classes extend DocumentVerificationState directly.
     */
    object Effect {
        data class OpenBrowser(val url: String) : DocumentVerificationState()

        /**
         * Carries only the message text to show in the dialog.
         */
        data class ShowBannedDialog(val message: String) : DocumentVerificationState()

        data class ShowToast(val message: String) : DocumentVerificationState()
    }
}
