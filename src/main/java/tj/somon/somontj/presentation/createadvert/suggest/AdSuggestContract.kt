/*
 * Defines the contract for the suggested-category step of ad creation. The presenter receives a
 * suggestion list, a chosen suggestion or a category id, and the view receives navigation and
 * list-update calls. The Moxy annotations decide how each view call is queued: AddToEnd calls are
 * kept and replayed to a re-attached view, while OneExecution calls run once.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.SuggestedAdItem
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdSuggestContract {

    interface Presenter : IAdBasePresenter {
        fun loadSuggests()
        fun setSuggestedList(categories: ArrayList<Suggested>)
        fun onOtherCategoryClicked()
        fun setCategoryId(categoryId: Int)
        fun onSuggestClicked(suggested: Suggested)
    }

    interface View : IBaseAdView {
        @OneExecution
        fun openCategoryScreen(typeId: Int, draftItemId: Int, type: AdType)
        @OneExecution
        fun openSubCategoryScreen(rubricId: Int, draftItemId: Int, type: AdType)
        @AddToEnd
        fun retrievedSuggestedCategories(suggestedCategories: List<SuggestedAdItem>)
        @OneExecution
        override fun showLoadingProgress(showProgress: Boolean)
        @OneExecution
        fun afterGeoData(draftItemId: Int, type: AdType)
    }

}
