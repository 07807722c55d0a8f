/*
 * Creates AdPriceFragment instances for Toothpick. createInstance keeps the given scope, calls the
 * no-argument constructor, then fills the fragment's fields through the member injector. Both
 * annotation checks return false, and every call yields a new fragment.
 */
package tj.somon.somontj.presentation.createadvert.price;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for tj.somon.somontj.presentation.createadvert.price.AdPriceFragment */
@SuppressWarnings("all")
public final class AdPriceFragment__Factory implements Factory<AdPriceFragment> {
  private MemberInjector<AdPriceFragment> memberInjector = new AdPriceFragment__MemberInjector();

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public AdPriceFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AdPriceFragment adPriceFragment = new AdPriceFragment();
    // Injection runs after construction, so the constructor cannot rely on router or presenter.
    memberInjector.inject(adPriceFragment, scope);
    return adPriceFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
