/*
 * Declares what the saved-search screen can be told to do; under the class-level strategy, the
 * latest call of each kind is kept and replayed to views that attach later.
 */
package tj.somon.somontj.presentation.favorites.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface SavedSearchView : MvpView {
    fun showEmpty()
    fun showList(items: List<SavedSearchModel>)
    fun hideLoading()

    /**
     * This call runs once and is then dropped, so a delete request is never replayed after a
     * reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDelete(aId: Int)
}
