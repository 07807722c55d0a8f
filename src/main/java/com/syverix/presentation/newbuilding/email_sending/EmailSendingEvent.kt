package com.syverix.presentation.newbuilding.email_sending

/** What the email form sends to [EmailSendingViewModel]: a field's new text, or a button press. */
sealed class EmailSendingEvent {
    data class NameChanged(val text: String) : EmailSendingEvent()
    data class EmailChanged(val text: String) : EmailSendingEvent()
    data class PhoneChanged(val text: String) : EmailSendingEvent()
    data class MessageChanged(val text: String) : EmailSendingEvent()
    data object ButtonClicked : EmailSendingEvent()
    data object BackButtonClicked : EmailSendingEvent()
}
