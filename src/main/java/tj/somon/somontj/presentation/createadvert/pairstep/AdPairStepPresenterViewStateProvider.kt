/*
 * Tells Moxy to create AdPairStepContractViewState as the view state for AdPairStepPresenter.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdPairStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AdPairStepContractViewState()
}
