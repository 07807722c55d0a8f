package tj.somon.somontj.domain.advert.repository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory: the ApiService is looked up in the given scope. No scope annotation is
 * reported, so each request in the given scope creates a fresh instance.
 */
public final class RemoteLiteAdsRepositoryImpl__Factory implements Factory<RemoteLiteAdsRepositoryImpl> {
  @Override
  public RemoteLiteAdsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    tj.somon.somontj.retrofit.ApiService param0 = (tj.somon.somontj.retrofit.ApiService) targetScope.getInstance(tj.somon.somontj.retrofit.ApiService.class);
    return new RemoteLiteAdsRepositoryImpl(param0);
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
