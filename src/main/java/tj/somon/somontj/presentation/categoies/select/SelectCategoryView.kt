/*
 * Defines the calls a presenter makes on the category-selection screen, and the strategy each call
 * is recorded and replayed with.
 */
package tj.somon.somontj.presentation.categoies.select

import com.xwray.groupie.Group
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.DocsVerification

/**
 * Methods without their own annotation use AddToEndSingle, so only their latest call is restored.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectCategoryView : MvpView {

    fun showList(aList: List<Group>)
    fun showEmpty()
    fun onSelectCategory(selectedCategory: Int)
    fun showLoading(show: Boolean)
    /**
     * These three are one-shot events, not restored after view recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRetry()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVerificationDialog(response: DocsVerification)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
