/*
 * Gives Moxy the AdVinContract view state object for AdVinPresenter's view.
 */
package tj.somon.somontj.presentation.createadvert.vin

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdVinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdVinContract$View$$State`()
    }
}
