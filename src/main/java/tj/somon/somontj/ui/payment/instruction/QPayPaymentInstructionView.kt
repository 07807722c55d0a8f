/*
 * Declares what the QPay instruction screen can show beyond BasePaymentView. The class-level
 * AddToEndSingleStrategy keeps only the latest call of each kind for replay to a re-attached view.
 */
package tj.somon.somontj.ui.payment.instruction

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.ui.payment.BasePaymentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface QPayPaymentInstructionView : BasePaymentView {
    fun showQPayBanksToPay(viewData: QPayModel)

    fun showRetryButton(show: Boolean, isPendingTransaction: Boolean = false)

    fun showQPayPendingTransactionInfo(info: Int)

    fun showPaymentSuccess(text: Int)

    fun showPaymentFailure()
}
