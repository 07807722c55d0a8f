/*
 * Gives the states the verify-phone view model sends to the UI: one persistent UiState plus
 * one-shot effects for code-check and resend outcomes.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import com.aldenex.base.BaseState

/**
 * Effects keep the default isSingleAction = true, and UiState passes false.
 */
sealed class VerifyPhoneState constructor(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    data class UiState(
        val maskedPhone: String,
        val rawPhone: String,
        val isLoading: Boolean = false
    ) : VerifyPhoneState(isSingleAction = false)

    object Effect {
        data class SendCodeFail(val reason: String = "") : VerifyPhoneState()
        object ShowResendCodeFail : VerifyPhoneState()
        data class ShowResendCodeInfo(val info: String) : VerifyPhoneState()
        object NewPhoneAdded : VerifyPhoneState()
    }
}
