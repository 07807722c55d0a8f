/*
 * Each getViewState call gives Moxy a new QPayPaymentInstructionView$$State, which records view
 * commands for replay.
 */
package tj.somon.somontj.ui.payment.instruction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QPayPaymentInstructionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `QPayPaymentInstructionView$$State`()
    }
}
