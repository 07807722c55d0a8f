/*
 * Builds CityRepositoryImpl from a local and a remote city repository supplied by two stored
 * providers. get() resolves the local one first, then the remote one. newInstance passes them in
 * that order to the constructor, yielding a new CityRepositoryImpl each time.
 */
package tj.somon.somontj.model.repository.city;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CityRepositoryImpl_Factory implements Factory<CityRepositoryImpl> {
  public final Provider<LocalCityRepository> localRepositoryProvider;

  public final Provider<RemoteCityRepository> remoteRepositoryProvider;

  public CityRepositoryImpl_Factory(Provider<LocalCityRepository> localRepositoryProvider,
      Provider<RemoteCityRepository> remoteRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public CityRepositoryImpl get() {
    // If the local provider throws, the remote provider is never queried and no repository is
    // created.
    return newInstance(localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static CityRepositoryImpl_Factory create(
      Provider<LocalCityRepository> localRepositoryProvider,
      Provider<RemoteCityRepository> remoteRepositoryProvider) {
    return new CityRepositoryImpl_Factory(localRepositoryProvider, remoteRepositoryProvider);
  }

  public static CityRepositoryImpl newInstance(LocalCityRepository localRepository,
      RemoteCityRepository remoteRepository) {
    return new CityRepositoryImpl(localRepository, remoteRepository);
  }
}
