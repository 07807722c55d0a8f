/*
 * Creates AdAddPhotoFragment instances for Toothpick. createInstance keeps the scope it gets,
 * calls the no-argument constructor, then has the member injector fill the fragment's fields from
 * that scope. Both annotation checks return false, and every call builds a new fragment.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment */
@SuppressWarnings("all")
public final class AdAddPhotoFragment__Factory implements Factory<AdAddPhotoFragment> {
  private MemberInjector<AdAddPhotoFragment> memberInjector = new AdAddPhotoFragment__MemberInjector();

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public AdAddPhotoFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AdAddPhotoFragment adAddPhotoFragment = new AdAddPhotoFragment();
    // Fields are set only after the constructor returns, so the constructor cannot use them.
    memberInjector.inject(adAddPhotoFragment, scope);
    return adAddPhotoFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
