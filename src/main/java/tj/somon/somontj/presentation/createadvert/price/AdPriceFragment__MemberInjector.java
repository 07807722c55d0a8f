/*
 * Sets AdPriceFragment's router and then its presenter from the given scope.
 */
package tj.somon.somontj.presentation.createadvert.price;

import com.github.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector class for tj.somon.somontj.presentation.createadvert.price.AdPriceFragment */
@SuppressWarnings("all")
public final class AdPriceFragment__MemberInjector implements MemberInjector<AdPriceFragment> {
  @Override
  public void inject(AdPriceFragment target, Scope scope) {
    target.router = scope.getInstance(Router.class);
    // The contract lookup is cast to AdPricePresenter, so binding another implementation to it
    // throws ClassCastException.
    target.presenter = (AdPricePresenter) scope.getInstance(AdPriceContract.Presenter.class);
  }
}
