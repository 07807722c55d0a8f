/*
 * Creates AdVideoFragment instances for Toothpick. createInstance keeps the given scope, calls the
 * no-argument constructor, then fills the fragment's fields through the member injector. Both
 * annotation checks return false, and every call yields a new fragment.
 */
package tj.somon.somontj.presentation.createadvert.video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for tj.somon.somontj.presentation.createadvert.video.AdVideoFragment */
@SuppressWarnings("all")
public final class AdVideoFragment__Factory implements Factory<AdVideoFragment> {
  private MemberInjector<AdVideoFragment> memberInjector = new AdVideoFragment__MemberInjector();

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public AdVideoFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AdVideoFragment adVideoFragment = new AdVideoFragment();
    // Fields are set only after construction, so the constructor cannot rely on them.
    memberInjector.inject(adVideoFragment, scope);
    return adVideoFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
