/*
 * Defines the category step of ad creation. The presenter adds a rubric type id and a retry
 * action, and the view adds a retry block. The view is annotated with @OneExecution.
 */
package tj.somon.somontj.presentation.createadvert.category

import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryPresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryView

interface AdCategoryContract {

    interface Presenter : IBaseAdCategoryPresenter<View> {
        fun setRubricTypeId(rubricTypeId: Int)
        fun onRetryClick()
    }

    @OneExecution
    interface View : IBaseAdCategoryView {
        fun showRetryBlock()
    }
}
