/*
 * Supplies the Moxy library with the view state object for the rubric presenter's view.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdRubricPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so separate requests never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AdRubricContract$View$$State`()
}
