/*
 * Gives Moxy the view state for FavoriteListPresenter: a new FavoriteListView$$State object on
 * each call.
 */
package tj.somon.somontj.presentation.favorites.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoriteListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FavoriteListView$$State`()
}
