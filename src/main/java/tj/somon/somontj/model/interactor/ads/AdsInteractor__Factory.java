/*
 * Toothpick factory that builds an AdsInteractor by fetching its five collaborators from the given
 * scope and passing them to the constructor in that same order. It reports no scope or singleton
 * annotation, and createInstance calls the constructor every time, so each call returns a new
 * AdsInteractor.
 */
package tj.somon.somontj.model.interactor.ads;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class AdsInteractor__Factory implements Factory<tj.somon.somontj.model.interactor.ads.AdsInteractor> {
  @Override
  public tj.somon.somontj.model.interactor.ads.AdsInteractor createInstance(Scope scope) {
    // getTargetScope returns the scope it receives, so every dependency below is resolved from the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    // RemoteLiteAdsRepositoryImpl and CityRepositoryImpl are requested under their own class keys,
    // so the scope has to be able to supply those exact classes.
    tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl param0 = (tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl) targetScope.getInstance(tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl.class);
    tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository param1 = (tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository) targetScope.getInstance(tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository.class);
    tj.somon.somontj.model.repository.categories.CategoryRepository param2 = (tj.somon.somontj.model.repository.categories.CategoryRepository) targetScope.getInstance(tj.somon.somontj.model.repository.categories.CategoryRepository.class);
    tj.somon.somontj.model.repository.city.CityRepositoryImpl param3 = (tj.somon.somontj.model.repository.city.CityRepositoryImpl) targetScope.getInstance(tj.somon.somontj.model.repository.city.CityRepositoryImpl.class);
    tj.somon.somontj.model.system.SchedulersProvider param4 = (tj.somon.somontj.model.system.SchedulersProvider) targetScope.getInstance(tj.somon.somontj.model.system.SchedulersProvider.class);
    return new tj.somon.somontj.model.interactor.ads.AdsInteractor(param0, param1, param2, param3, param4);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so Toothpick gets no instruction from this factory to cache the
    // interactor or tie it to a particular scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
