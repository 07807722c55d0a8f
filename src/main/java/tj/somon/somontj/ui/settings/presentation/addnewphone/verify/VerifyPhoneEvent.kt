/*
 * Verification screen events: checking a PIN, resending the code, or passing the raw and masked
 * phone.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

sealed class VerifyPhoneEvent {
	data class VerifyCode(val pin: String) : VerifyPhoneEvent()

	object ResendCode : VerifyPhoneEvent()

	data class PhoneData(val rawPhone: String, val maskedPhone: String) : VerifyPhoneEvent()
}
