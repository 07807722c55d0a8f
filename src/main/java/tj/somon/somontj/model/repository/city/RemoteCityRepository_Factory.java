/*
 * Returns a new RemoteCityRepository on each get(), built by newInstance from the ApiService that
 * the stored provider yields. create is only a static form of the constructor.
 */
package tj.somon.somontj.model.repository.city;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class RemoteCityRepository_Factory implements Factory<RemoteCityRepository> {
  public final Provider<ApiService> apiProvider;

  public RemoteCityRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteCityRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteCityRepository_Factory create(Provider<ApiService> apiProvider) {
    return new RemoteCityRepository_Factory(apiProvider);
  }

  /**
   * Bypasses the provider entirely and builds a repository from the given service.
   */
  public static RemoteCityRepository newInstance(ApiService api) {
    return new RemoteCityRepository(api);
  }
}
