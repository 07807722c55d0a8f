/*
 * Supplies RemoteLiteAdsRepositoryImpl for the dependency graph from an ApiService. get resolves
 * the service provider on each call and passes it to newInstance, so every call constructs a new
 * repository using the service the provider returns.
 */
package tj.somon.somontj.domain.advert.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteLiteAdsRepositoryImpl_Factory implements Factory<RemoteLiteAdsRepositoryImpl> {
  public final Provider<ApiService> apiServiceProvider;

  public RemoteLiteAdsRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteLiteAdsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteLiteAdsRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteLiteAdsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static RemoteLiteAdsRepositoryImpl newInstance(ApiService apiService) {
    return new RemoteLiteAdsRepositoryImpl(apiService);
  }
}
