/*
 * Builds AdRepositoryImpl instances for Dagger. Each get() takes an ApiService from the provider
 * and creates a new repository around it, so any sharing depends on the provider's scope.
 */
package tj.somon.somontj.domain.advert.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class AdRepositoryImpl_Factory implements Factory<AdRepositoryImpl> {
  private final Provider<ApiService> aApiServiceProvider;

  public AdRepositoryImpl_Factory(Provider<ApiService> aApiServiceProvider) {  
    this.aApiServiceProvider = aApiServiceProvider;
  }

  @Override
  public AdRepositoryImpl get() {  
    return newInstance(aApiServiceProvider.get());
  }

  public static AdRepositoryImpl_Factory create(Provider<ApiService> aApiServiceProvider) {  
    return new AdRepositoryImpl_Factory(aApiServiceProvider);
  }

  /**
   * Creates the repository directly from a given ApiService, without going through a provider.
   */
  public static AdRepositoryImpl newInstance(ApiService aApiService) {  
    return new AdRepositoryImpl(aApiService);
  }
}
