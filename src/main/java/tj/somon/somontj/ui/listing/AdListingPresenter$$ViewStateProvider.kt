package tj.somon.somontj.ui.listing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its name
class `AdListingPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new, empty command state for ListingView.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ListingView$$State`()
    }
}
