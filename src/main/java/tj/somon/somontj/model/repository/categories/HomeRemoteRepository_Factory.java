/*
 * Supplies HomeRemoteRepository instances to Dagger. On each get() it resolves a
 * MainScreenApiService from the stored provider and wraps it in a new repository through
 * newInstance. create is a static shortcut for the constructor.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.MainScreenApiService;

public final class HomeRemoteRepository_Factory implements Factory<HomeRemoteRepository> {
  public final Provider<MainScreenApiService> apiServiceProvider;

  public HomeRemoteRepository_Factory(Provider<MainScreenApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeRemoteRepository get() {
    // Each call returns a fresh repository, and the provider alone decides whether the API service
    // behind it is shared.
    return newInstance(apiServiceProvider.get());
  }

  public static HomeRemoteRepository_Factory create(
      Provider<MainScreenApiService> apiServiceProvider) {
    return new HomeRemoteRepository_Factory(apiServiceProvider);
  }

  public static HomeRemoteRepository newInstance(MainScreenApiService apiService) {
    return new HomeRemoteRepository(apiService);
  }
}
