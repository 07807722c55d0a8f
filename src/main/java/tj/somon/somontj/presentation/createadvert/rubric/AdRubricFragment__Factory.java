/*
 * Creates AdRubricFragment instances for Toothpick. createInstance keeps the scope it is given,
 * calls the no-argument constructor, then fills the fragment's fields through the member injector.
 * Both annotation checks return false, and each call returns a new fragment.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment */
@SuppressWarnings("all")
public final class AdRubricFragment__Factory implements Factory<AdRubricFragment> {
  private MemberInjector<AdRubricFragment> memberInjector = new AdRubricFragment__MemberInjector();

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public AdRubricFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AdRubricFragment adRubricFragment = new AdRubricFragment();
    // Fields are filled only after the constructor returns, so the constructor cannot use them.
    memberInjector.inject(adRubricFragment, scope);
    return adRubricFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
