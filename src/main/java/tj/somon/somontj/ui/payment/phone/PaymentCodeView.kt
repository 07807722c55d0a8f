/*
 * Declares the code-entry payment screen contract: a phone description, field errors, send-button
 * state, a resend countdown and success, with each call replayed as the latest value on reattach.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import tj.somon.somontj.ui.payment.BasePaymentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentCodeView : BasePaymentView {
    fun bindDescription(phone: String)
    fun showFieldError(error: String)
    fun handleSuccessResult()
    fun enableSendBtn(isClickable: Boolean)
    fun resendTimeComplete()
    fun updateCountDownTime(time : Long)
}
