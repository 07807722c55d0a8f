/*
 * Supplies RemoteAdvertRepositoryImpl to the Dagger graph from two providers, one for the
 * ApiService and one for the LocalCityRepository. get() resolves both and passes them to
 * newInstance, which calls the constructor with the service first and the city repository second.
 * create mirrors the constructor for static use.
 */
package tj.somon.somontj.domain.my.advert.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.city.LocalCityRepository;
import tj.somon.somontj.retrofit.ApiService;

public final class RemoteAdvertRepositoryImpl_Factory implements Factory<RemoteAdvertRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<LocalCityRepository> cityRepositoryProvider;

  public RemoteAdvertRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<LocalCityRepository> cityRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public RemoteAdvertRepositoryImpl get() {
    // Both providers are resolved on every call, so each result is a new repository object built
    // from whatever instances the providers return at that moment.
    return newInstance(apiServiceProvider.get(), cityRepositoryProvider.get());
  }

  public static RemoteAdvertRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<LocalCityRepository> cityRepositoryProvider) {
    return new RemoteAdvertRepositoryImpl_Factory(apiServiceProvider, cityRepositoryProvider);
  }

  public static RemoteAdvertRepositoryImpl newInstance(ApiService apiService,
      LocalCityRepository cityRepository) {
    return new RemoteAdvertRepositoryImpl(apiService, cityRepository);
  }
}
