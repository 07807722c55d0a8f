/*
 * Supplies Moxy with a `ListingView$$State` as the view state for ListingPresenter.
 */
package tj.somon.somontj.ui.listing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ListingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new instance rather than a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ListingView$$State`()
}
