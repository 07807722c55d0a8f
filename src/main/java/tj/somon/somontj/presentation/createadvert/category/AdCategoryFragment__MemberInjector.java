/*
 * Fills an AdCategoryFragment's presenter and router from the scope. The presenter is requested
 * under the contract's Presenter interface and cast to AdCategoryPresenter, so that interface must
 * be bound to this class.
 */
package tj.somon.somontj.presentation.createadvert.category;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdCategoryFragment__MemberInjector implements MemberInjector<AdCategoryFragment> {
  @Override
  public void inject(AdCategoryFragment target, Scope scope) {
    target.presenter = (AdCategoryPresenter) scope.getInstance(tj.somon.somontj.presentation.createadvert.category.AdCategoryContract.Presenter.class);
    target.router = (com.github.terrakok.cicerone.Router) scope.getInstance(com.github.terrakok.cicerone.Router.class);
  }
}
