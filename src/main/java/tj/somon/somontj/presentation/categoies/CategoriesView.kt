package tj.somon.somontj.presentation.categoies

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.filter.AdFilter

/**
 * Each command keeps only its latest call, which is replayed when the view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CategoriesView : MvpView {
    fun openFilteredListing(filter: AdFilter, screenTitle: String?)
    fun openLoginScreen(id: Int)
    fun updateFilterState(filterEnabled: Boolean)
    fun openFilterScreen(filter: AdFilter)
    fun showSearchHint(searchHint: String)
    fun showLiteCategories(categories: List<LiteCategory>)
    fun showScreenContent(items: List<ScreenItem>)
}
