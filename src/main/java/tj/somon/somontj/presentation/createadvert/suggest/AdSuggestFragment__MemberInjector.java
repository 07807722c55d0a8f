/*
 * Sets AdSuggestFragment's router and then its presenter from the given scope.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

import com.github.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector class for tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment */
@SuppressWarnings("all")
public final class AdSuggestFragment__MemberInjector implements MemberInjector<AdSuggestFragment> {
  @Override
  public void inject(AdSuggestFragment target, Scope scope) {
    target.router = scope.getInstance(Router.class);
    // The contract lookup is cast to AdSuggestPresenter, so binding another implementation to it
    // throws ClassCastException.
    target.presenter = (AdSuggestPresenter) scope.getInstance(AdSuggestContract.Presenter.class);
  }
}
