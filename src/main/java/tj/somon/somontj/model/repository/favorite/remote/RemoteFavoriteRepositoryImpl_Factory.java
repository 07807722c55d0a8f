/*
 * Creates RemoteFavoriteRepositoryImpl objects for Dagger. Their one dependency, the ApiService,
 * comes from a provider stored at construction and is resolved again on every get().
 */
package tj.somon.somontj.model.repository.favorite.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteFavoriteRepositoryImpl_Factory implements Factory<RemoteFavoriteRepositoryImpl> {
  public final Provider<ApiService> apiProvider;

  public RemoteFavoriteRepositoryImpl_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteFavoriteRepositoryImpl get() {
    // Returns a new repository on each call. Whether repositories share one ApiService depends on
    // how its provider is bound.
    return newInstance(apiProvider.get());
  }

  public static RemoteFavoriteRepositoryImpl_Factory create(Provider<ApiService> apiProvider) {
    return new RemoteFavoriteRepositoryImpl_Factory(apiProvider);
  }

  public static RemoteFavoriteRepositoryImpl newInstance(ApiService api) {
    return new RemoteFavoriteRepositoryImpl(api);
  }
}
