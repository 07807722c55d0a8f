/*
 * Lists the inputs of the add-phone flow: loading or retrying prefixes, and sending or retrying a
 * confirmation code.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

sealed class AddNewPhoneEvent {
    object LoadPrefixes : AddNewPhoneEvent()

    object RetryLoadPrefixes : AddNewPhoneEvent()

    object RetrySendConfirmCode : AddNewPhoneEvent()

    data class SendConfirmCode(val phone: String) : AddNewPhoneEvent()
}
