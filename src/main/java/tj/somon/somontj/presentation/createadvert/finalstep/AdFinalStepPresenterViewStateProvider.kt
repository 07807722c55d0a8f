/*
 * Gives Moxy the view state for the final-step presenter by creating a new AdFinalStepContract
 * View State object on each request.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdFinalStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdFinalStepContract$View$$State`()
}
