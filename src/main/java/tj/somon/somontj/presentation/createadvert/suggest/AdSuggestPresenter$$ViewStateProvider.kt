package tj.somon.somontj.presentation.createadvert.suggest

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider and its view state by their generated names
class `AdSuggestPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdSuggestContract$View$$State`()
    }
}
