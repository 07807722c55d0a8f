package tj.somon.somontj.presentation.categoies

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.filter.AdFilter

/**
 * Each state command keeps only its latest call, which is replayed when the view reattaches;
 * navigation commands run once and are not replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CategoriesView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFilteredListing(filter: AdFilter, screenTitle: String?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLoginScreen(id: Int)
    fun updateFilterState(filterEnabled: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFilterScreen(filter: AdFilter)
    fun showSearchHint(searchHint: String)
    fun showLiteCategories(categories: List<LiteCategory>)
    fun showScreenContent(items: List<ScreenItem>)
}
