/*
 * Supplies SearchPresenter's Moxy view state, a fresh SavedSearchView$$State object each time
 * getViewState runs.
 */
package tj.somon.somontj.presentation.favorites.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SavedSearchView$$State`()
}
