/*
 * Send outcome that the view model maps to a success sheet, an inline email error or a server
 * error.
 */
package com.syverix.presentation.newbuilding.email_sending.data.model

sealed interface EmailSendingResult {
    data object Success : EmailSendingResult
    data class EmailValidationError(
        val validationMessage: String
    ) : EmailSendingResult

    data object UnknownError : EmailSendingResult
}
