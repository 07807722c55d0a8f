/*
 * Sets AdVideoFragment's presenter and router from the given scope.
 */
package tj.somon.somontj.presentation.createadvert.video;

import com.github.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector class for tj.somon.somontj.presentation.createadvert.video.AdVideoFragment */
@SuppressWarnings("all")
public final class AdVideoFragment__MemberInjector implements MemberInjector<AdVideoFragment> {
  @Override
  public void inject(AdVideoFragment target, Scope scope) {
    // The contract lookup is cast to AdVideoPresenter, so any other implementation bound there
    // throws ClassCastException.
    target.presenter = (AdVideoPresenter) scope.getInstance(AdVideoContract.Presenter.class);
    target.router = scope.getInstance(Router.class);
  }
}
