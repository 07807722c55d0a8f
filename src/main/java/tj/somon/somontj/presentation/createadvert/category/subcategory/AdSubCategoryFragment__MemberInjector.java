/*
 * Sets an AdSubCategoryFragment's presenter and router from the scope. The presenter is looked up
 * under the contract's Presenter interface and cast to AdSubCategoryPresenter, so any other
 * implementation bound there fails with ClassCastException.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdSubCategoryFragment__MemberInjector implements MemberInjector<AdSubCategoryFragment> {
  @Override
  public void inject(AdSubCategoryFragment target, Scope scope) {
    target.presenter = (AdSubCategoryPresenter) scope.getInstance(tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryContract.Presenter.class);
    target.router = (com.github.terrakok.cicerone.Router) scope.getInstance(com.github.terrakok.cicerone.Router.class);
  }
}
