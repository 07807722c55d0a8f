/*
 * Defines the rubric step's contract: the presenter handles a chosen ad type or the all-categories
 * click, and the view shows type items, opens screens and toggles progress.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import com.xwray.groupie.Group
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdRubricContract {

    interface Presenter : IAdBasePresenter {
        fun onTypeSelected(adType: AdType?)
        fun allCategoriesClicked()
    }

    @OneExecution
    interface View : IBaseAdView {

        /**
         * Kept in the queue and replayed to a reattached view, unlike the one-shot default on the
         * interface.
         */
        @AddToEnd
        fun bindTypes(items: List<Group>)

        fun openAllCategoryScreen(draftItemId: Int)

        override fun showLoadingProgress(showProgress: Boolean)
    }
}
