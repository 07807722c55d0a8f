/*
 * Sealed set of user actions the success sheet can raise, here only a button click.
 */
package com.syverix.presentation.newbuilding.email_sending_success_bottomsheet

sealed interface EmailSendingSuccessBottomSheetEvent {
    data object ButtonClicked : EmailSendingSuccessBottomSheetEvent
}
