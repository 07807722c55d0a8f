/*
 * Screen state and one-off effects for sending an email: UiState is built with isSingleAction
 * false, the two Effect objects with true.
 */
package com.syverix.presentation.newbuilding.email_sending

import com.aldenex.base.BaseState

sealed class EmailSendingState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val destinationName: String,
        val destinationEmail: String,
        val name: String,
        val phone: String,
        val email: String,
        val message: String,

        val emailValidationMessage: String? = null,
        val showEmailValidationError: Boolean = false,

        val isSendButtonEnabled: Boolean = false,
    ) : EmailSendingState(false) {

        companion object {
            /**
             * All six text fields empty, no validation message shown and the send button disabled.
             */
            val DEFAULT = UiState("", "", "", "", "", "",)
        }
    }

    object Effect {
        data object ShowCommonServerError : EmailSendingState(isSingleAction = true)

        data object ShowSuccessBottomSheet : EmailSendingState(isSingleAction = true)
    }
}
