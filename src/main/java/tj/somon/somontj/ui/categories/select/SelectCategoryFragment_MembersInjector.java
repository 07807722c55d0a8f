/*
 * Assigns SelectCategoryFragment's SelectCategoryPresenter.Factory field directly. The setter
 * checks nothing and stores exactly the reference it is given.
 */
package tj.somon.somontj.ui.categories.select;

import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter;

public final class SelectCategoryFragment_MembersInjector {
  public static void injectPresenterFactory(SelectCategoryFragment instance,
      SelectCategoryPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
