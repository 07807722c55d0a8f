/*
 * Creates AdSuggestFragment instances for Toothpick. createInstance keeps the scope it is given,
 * calls the no-argument constructor, then fills the fragment's fields through the member injector.
 * Both annotation checks return false, and each call builds a new fragment.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment */
@SuppressWarnings("all")
public final class AdSuggestFragment__Factory implements Factory<AdSuggestFragment> {
  private MemberInjector<AdSuggestFragment> memberInjector = new AdSuggestFragment__MemberInjector();

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public AdSuggestFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AdSuggestFragment adSuggestFragment = new AdSuggestFragment();
    // Injection follows construction, so the constructor cannot use router or presenter.
    memberInjector.inject(adSuggestFragment, scope);
    return adSuggestFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
