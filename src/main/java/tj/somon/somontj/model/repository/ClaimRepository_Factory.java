/*
 * Supplies ClaimRepository instances built on ApiService. get() fetches the service from the
 * stored provider on each call, and newInstance wraps it in a new repository.
 */
package tj.somon.somontj.model.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class ClaimRepository_Factory implements Factory<ClaimRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public ClaimRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClaimRepository get() {
    // A new repository is created per call; whether the ApiService is shared depends on how its
    // provider is scoped.
    return newInstance(apiServiceProvider.get());
  }

  public static ClaimRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ClaimRepository_Factory(apiServiceProvider);
  }

  public static ClaimRepository newInstance(ApiService apiService) {
    return new ClaimRepository(apiService);
  }
}
