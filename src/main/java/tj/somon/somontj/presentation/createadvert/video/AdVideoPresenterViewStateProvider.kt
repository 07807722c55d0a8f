/*
 * Supplies Moxy with a fresh AdVideoContract view State object whenever this presenter's view
 * state is requested.
 */
package tj.somon.somontj.presentation.createadvert.video

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdVideoPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdVideoContract$View$$State`()
}
