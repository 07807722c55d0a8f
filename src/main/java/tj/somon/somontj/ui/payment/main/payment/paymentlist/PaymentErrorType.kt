/*
 * Lists the error states of the payment list screen: plain objects for a list failure or no error,
 * and classes that carry the amount, payment type or transaction needed to retry.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import tj.somon.somontj.ui.payment.main.PaymentType

sealed class PaymentErrorType {

    data object PaymentList : PaymentErrorType()
    data object None : PaymentErrorType()

    data class WebPurchase(
        val type: PaymentType,
        val selectedAmount: String
    ) : PaymentErrorType()

    data class Viva(val amount: String) : PaymentErrorType()
    data class Jcc(val amount: String) : PaymentErrorType()

    /**
     * The transaction id defaults to null, so a repeat can be built without one.
     */
    data class VivaOrJccRepeat(
        val transactionId: Int? = null
    ) : PaymentErrorType()
}
