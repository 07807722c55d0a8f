/*
 * Supplies Moxy with the PaymentCodeView$$State object that records view commands for
 * PaymentCodePresenter.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentCodeView$$State`()
    }
}
