/*
 * Dagger factory for RemoteLiteCategoryRepository: create stores a MainScreenApiService provider,
 * and get takes the service from it and passes it to newInstance, which calls the constructor.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.retrofit.MainScreenApiService;

public final class RemoteLiteCategoryRepository_Factory implements Factory<RemoteLiteCategoryRepository> {
  private final Provider<MainScreenApiService> apiServiceProvider;

  public RemoteLiteCategoryRepository_Factory(
      Provider<MainScreenApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteLiteCategoryRepository get() {
    // Nothing is cached here, so every get call yields a separate repository around whatever
    // service the provider returns.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteLiteCategoryRepository_Factory create(
      Provider<MainScreenApiService> apiServiceProvider) {
    return new RemoteLiteCategoryRepository_Factory(apiServiceProvider);
  }

  public static RemoteLiteCategoryRepository newInstance(MainScreenApiService apiService) {
    return new RemoteLiteCategoryRepository(apiService);
  }
}
