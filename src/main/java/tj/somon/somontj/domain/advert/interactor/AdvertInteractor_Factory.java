/*
 * Builds AdvertInteractor instances for Dagger. Each get() asks the provider for an
 * AdRepositoryImpl and wraps it in a new interactor, so the interactor is not cached here.
 */
package tj.somon.somontj.domain.advert.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.domain.advert.repository.AdRepositoryImpl;

public final class AdvertInteractor_Factory implements Factory<AdvertInteractor> {
  private final Provider<AdRepositoryImpl> aAdRepositoryProvider;

  public AdvertInteractor_Factory(Provider<AdRepositoryImpl> aAdRepositoryProvider) {  
    this.aAdRepositoryProvider = aAdRepositoryProvider;
  }

  /**
   * Whether the repository is shared or new on each call depends only on the injected provider's
   * scope.
   */
  @Override
  public AdvertInteractor get() {  
    return newInstance(aAdRepositoryProvider.get());
  }

  public static AdvertInteractor_Factory create(Provider<AdRepositoryImpl> aAdRepositoryProvider) {  
    return new AdvertInteractor_Factory(aAdRepositoryProvider);
  }

  /**
   * Creates the interactor directly from a given repository, without going through a provider.
   */
  public static AdvertInteractor newInstance(AdRepositoryImpl aAdRepository) {  
    return new AdvertInteractor(aAdRepository);
  }
}
