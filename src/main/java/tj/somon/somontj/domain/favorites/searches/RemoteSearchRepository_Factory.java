/*
 * Dagger factory that builds a RemoteSearchRepository around an ApiService; get() asks the
 * provider for an ApiService on each call and hands it to newInstance, which calls the
 * constructor, so each call yields a new repository.
 */
package tj.somon.somontj.domain.favorites.searches;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteSearchRepository_Factory implements Factory<RemoteSearchRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public RemoteSearchRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteSearchRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteSearchRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteSearchRepository_Factory(apiServiceProvider);
  }

  /**
   * Use this when an ApiService is already at hand and no provider is involved.
   */
  public static RemoteSearchRepository newInstance(ApiService apiService) {
    return new RemoteSearchRepository(apiService);
  }
}
