/*
 * Gives Moxy the view state for the category-selection presenter, building a new
 * SelectCategoryView$$State each time one is requested.
 */
package tj.somon.somontj.presentation.categoies.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectCategoryView$$State`()
}
