/*
 * Gives the presenter its view-state object, so its view calls pass through the command queue.
 */
package tj.somon.somontj.presentation.createadvert.imei

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdImeiPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdImeiContract$View$$State`()
}
