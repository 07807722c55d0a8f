/*
 * Supplies CloudinaryRepositoryImpl to the Dagger graph. The factory keeps a provider of
 * CloudinaryApiService, and on each get() it resolves that provider and hands the service to
 * newInstance, which calls the repository constructor.
 */
package tj.somon.somontj.domain.my.advert.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.CloudinaryApiService;

public final class CloudinaryRepositoryImpl_Factory implements Factory<CloudinaryRepositoryImpl> {
  public final Provider<CloudinaryApiService> apiServiceProvider;

  public CloudinaryRepositoryImpl_Factory(Provider<CloudinaryApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CloudinaryRepositoryImpl get() {
    // The service is fetched at call time, not when the factory is built.
    return newInstance(apiServiceProvider.get());
  }

  public static CloudinaryRepositoryImpl_Factory create(
      Provider<CloudinaryApiService> apiServiceProvider) {
    return new CloudinaryRepositoryImpl_Factory(apiServiceProvider);
  }

  public static CloudinaryRepositoryImpl newInstance(CloudinaryApiService apiService) {
    return new CloudinaryRepositoryImpl(apiService);
  }
}
