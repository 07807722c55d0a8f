/*
 * Models what the add-phone screen shows: one persistent UiState with prefixes, a string-to-string
 * phone format map and a loading flag, plus one-shot effects for errors, info and opening
 * verification.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import com.aldenex.base.BaseState

/**
 * isSingleAction defaults to true, so every effect is a single action and only UiState passes
 * false.
 */
sealed class AddNewPhoneState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val prefixes: List<String>,
        val phoneFormats: Map<String, String>,
        val isLoading: Boolean = false
    ) : AddNewPhoneState(isSingleAction = false)

    object Effect {
        object LoadingPrefixesError : AddNewPhoneState()

        object LoadingConfirmCodeError : AddNewPhoneState()

        data class ShowVerifyFail(val reason: String) : AddNewPhoneState()

        data class ShowInfo(val info: String, val phone: String) : AddNewPhoneState()

        object OpenVerificationScreen : AddNewPhoneState()
    }
}
