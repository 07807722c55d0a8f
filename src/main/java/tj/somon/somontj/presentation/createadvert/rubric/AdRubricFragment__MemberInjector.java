/*
 * Sets AdRubricFragment's presenter and router from the given scope.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

import com.github.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector class for tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment */
@SuppressWarnings("all")
public final class AdRubricFragment__MemberInjector implements MemberInjector<AdRubricFragment> {
  @Override
  public void inject(AdRubricFragment target, Scope scope) {
    // The contract lookup is cast to AdRubricPresenter, so any other implementation bound there
    // throws ClassCastException.
    target.presenter = (AdRubricPresenter) scope.getInstance(AdRubricContract.Presenter.class);
    target.router = scope.getInstance(Router.class);
  }
}
