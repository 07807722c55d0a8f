/*
 * Sealed set of three events: a resend request without data, a masked phone string, and a code
 * string.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

sealed class VerifyDeleteCodeEvent {
    object ResendCode : VerifyDeleteCodeEvent()
    data class PhoneData(val maskedPhone: String) : VerifyDeleteCodeEvent()
    data class VerifyDeleteCode(val code: String) : VerifyDeleteCodeEvent()
}
