/*
 * Defines the events sent by the payment list screen. Under "UI" are user actions: choosing a
 * payment type, retrying after an error, submitting, and confirming or cancelling the new-amount
 * dialog. Under "METHODS" are purchase checks, one per payment method.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import tj.somon.somontj.ui.payment.main.PaymentType

sealed class PaymentsListEvent {

    /********************************************************** UI **********************************************************/

    data class OnPaymentClickAction(val type: PaymentType) : PaymentsListEvent()

    data class OnRetryClickAction(val errorType: PaymentErrorType) : PaymentsListEvent()

    data object OnSubmitButtonClick : PaymentsListEvent()

    data object OnConfirmNewAmountDialog : PaymentsListEvent()

    data object OnCancelNewAmountDialog : PaymentsListEvent()

    /******************************************************** METHODS *********************************************************/

    data object JccCheckPurchase : PaymentsListEvent()

    data class VivaCheckPurchase(val transactionId: Int) : PaymentsListEvent()
}
