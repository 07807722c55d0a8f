/*
 * Gives Moxy the view state class that queues commands for the subcategory presenter.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Supplies the view state used by AdSubCategoryPresenter.
public class `AdSubCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
  /**
   * Each call builds a new, empty view state.
   */
  override fun getViewState(): MvpViewState<out MvpView> =
      `AdSubCategoryContract$View$$State`()
}
