/*
 * Sets AdAddPhotoFragment's presenter and router from the given scope.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import com.github.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector class for tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment */
@SuppressWarnings("all")
public final class AdAddPhotoFragment__MemberInjector implements MemberInjector<AdAddPhotoFragment> {
  @Override
  public void inject(AdAddPhotoFragment target, Scope scope) {
    // The scope is asked for the contract type, and the result is cast to AdAddPhotoPresenter. Any
    // other implementation bound there throws ClassCastException.
    target.presenter = (AdAddPhotoPresenter) scope.getInstance(AdAddPhotoContract.Presenter.class);
    target.router = scope.getInstance(Router.class);
  }
}
