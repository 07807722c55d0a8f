/*
 * Supplies CityInteractor instances from four providers: local and remote city repositories,
 * preferences and schedulers. The providers are held in final fields. Every get() reads each
 * provider once and hands the results to newInstance, which calls the CityInteractor constructor.
 * Nothing is cached here, so each get() yields a new interactor.
 */
package tj.somon.somontj.model.interactor.city;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.city.LocalCityRepository;
import tj.somon.somontj.model.repository.city.RemoteCityRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class CityInteractor_Factory implements Factory<CityInteractor> {
  public final Provider<LocalCityRepository> localRepositoryProvider;

  public final Provider<RemoteCityRepository> remoteRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Assigns the fields only; no provider is invoked until get() is called.
   */
  public CityInteractor_Factory(Provider<LocalCityRepository> localRepositoryProvider,
      Provider<RemoteCityRepository> remoteRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CityInteractor get() {
    // Providers are read in field order, local repository before remote. A null provider passed at
    // construction first surfaces here as a NullPointerException.
    return newInstance(localRepositoryProvider.get(), remoteRepositoryProvider.get(), prefManagerProvider.get(), schedulersProvider.get());
  }

  public static CityInteractor_Factory create(
      Provider<LocalCityRepository> localRepositoryProvider,
      Provider<RemoteCityRepository> remoteRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new CityInteractor_Factory(localRepositoryProvider, remoteRepositoryProvider, prefManagerProvider, schedulersProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the interactor without any
   * provider.
   */
  public static CityInteractor newInstance(LocalCityRepository localRepository,
      RemoteCityRepository remoteRepository, PrefManager prefManager,
      SchedulersProvider schedulers) {
    return new CityInteractor(localRepository, remoteRepository, prefManager, schedulers);
  }
}
