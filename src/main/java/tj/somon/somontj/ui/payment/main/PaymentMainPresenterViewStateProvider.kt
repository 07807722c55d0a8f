/*
 * Each getViewState call hands Moxy a new PaymentMainView$$State, which replays commands to
 * reattached views.
 */
package tj.somon.somontj.ui.payment.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentMainView$$State`()
    }
}
