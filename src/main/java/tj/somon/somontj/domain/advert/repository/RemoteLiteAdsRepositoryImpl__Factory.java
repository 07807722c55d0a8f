package tj.somon.somontj.domain.advert.repository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory using the no-argument constructor. No scope annotation is reported, so each
 * request in the given scope creates a fresh instance.
 */
public final class RemoteLiteAdsRepositoryImpl__Factory implements Factory<RemoteLiteAdsRepositoryImpl> {
  @Override
  public RemoteLiteAdsRepositoryImpl createInstance(Scope scope) {
    return new RemoteLiteAdsRepositoryImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
