/*
 * Supplies Moxy with a new view-state object for the price screen's view contract.
 */
package tj.somon.somontj.presentation.createadvert.price

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdPricePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AdPriceContract$View$$State`()
}
