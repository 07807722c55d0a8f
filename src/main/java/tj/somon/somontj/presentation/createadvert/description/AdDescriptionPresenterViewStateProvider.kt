/*
 * Gives Moxy the command-buffering view state that the description presenter talks to instead of
 * the fragment.
 */
package tj.somon.somontj.presentation.createadvert.description

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdDescriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdDescriptionContract$View$$State`()
    }
}
