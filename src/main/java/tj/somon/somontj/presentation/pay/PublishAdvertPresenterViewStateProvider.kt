/*
 * Supplies PublishAdvertPresenter's Moxy view state, building a new PublishAdvertView$$State
 * object on each getViewState call.
 */
package tj.somon.somontj.presentation.pay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PublishAdvertPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PublishAdvertView$$State`()
    }
}
