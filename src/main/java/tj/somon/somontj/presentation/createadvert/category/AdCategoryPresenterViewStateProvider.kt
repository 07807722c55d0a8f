/*
 * Gives Moxy a new AdCategoryContract view-state object each time the presenter requests one.
 */
package tj.somon.somontj.presentation.createadvert.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdCategoryContract$View$$State`()
}
