/*
 * Supplies PermissionsRepository instances from an ApiService provider. get() resolves the service
 * on each call, and newInstance passes it to the PermissionsRepository constructor.
 */
package tj.somon.somontj.model.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class PermissionsRepository_Factory implements Factory<PermissionsRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public PermissionsRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PermissionsRepository get() {
    // No repository is cached, so two calls return two distinct instances.
    return newInstance(apiServiceProvider.get());
  }

  public static PermissionsRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PermissionsRepository_Factory(apiServiceProvider);
  }

  public static PermissionsRepository newInstance(ApiService apiService) {
    return new PermissionsRepository(apiService);
  }
}
