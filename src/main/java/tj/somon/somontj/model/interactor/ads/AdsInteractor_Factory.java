/*
 * Builds AdsInteractor instances for Dagger from five providers: RemoteLiteAdsRepositoryImpl,
 * LocalFavoriteRepository, CategoryRepository, CityRepositoryImpl and SchedulersProvider. Each
 * call to get asks every provider for a value and passes the five values to newInstance.
 * newInstance calls the AdsInteractor constructor, so every get builds a new interactor. create
 * only wraps the providers in a new factory. The argument order through the constructor, create,
 * get and newInstance must match the AdsInteractor constructor.
 */
package tj.somon.somontj.model.interactor.ads;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.advert.repository.RemoteLiteAdsRepositoryImpl;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.city.CityRepositoryImpl;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class AdsInteractor_Factory implements Factory<AdsInteractor> {
  /**
   * The fields are public and final. They are set once in the constructor and only read by get.
   */
  public final Provider<RemoteLiteAdsRepositoryImpl> remoteRepositoryProvider;

  public final Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider;

  public final Provider<CategoryRepository> categoryRepositoryProvider;

  public final Provider<CityRepositoryImpl> cityRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public AdsInteractor_Factory(
      Provider<RemoteLiteAdsRepositoryImpl> remoteRepositoryProvider,
      Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CityRepositoryImpl> cityRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localFavoriteRepositoryProvider = localFavoriteRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AdsInteractor get() {
    // Calls the providers in constructor order. Whether each one returns a shared object or a new
    // one depends on that provider, not on this factory.
    return newInstance(remoteRepositoryProvider.get(), localFavoriteRepositoryProvider.get(), categoryRepositoryProvider.get(), cityRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AdsInteractor_Factory create(
      Provider<RemoteLiteAdsRepositoryImpl> remoteRepositoryProvider,
      Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CityRepositoryImpl> cityRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AdsInteractor_Factory(remoteRepositoryProvider, localFavoriteRepositoryProvider, categoryRepositoryProvider, cityRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds the interactor directly from instances the caller already holds, without going through
   * the providers.
   */
  public static AdsInteractor newInstance(RemoteLiteAdsRepositoryImpl remoteRepository,
      LocalFavoriteRepository localFavoriteRepository, CategoryRepository categoryRepository,
      CityRepositoryImpl cityRepository, SchedulersProvider schedulersProvider) {
    return new AdsInteractor(remoteRepository, localFavoriteRepository, categoryRepository, cityRepository, schedulersProvider);
  }
}
