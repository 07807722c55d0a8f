/*
 * Produces RemoteCategoryRepository instances from two providers, an ApiService and a
 * SchedulersProvider, which the constructor or create stores unchanged. Each get() resolves both,
 * the API first, and passes them to newInstance. newInstance constructs a new repository, so two
 * calls give two distinct objects.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;

public final class RemoteCategoryRepository_Factory implements Factory<RemoteCategoryRepository> {
  public final Provider<ApiService> apiProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public RemoteCategoryRepository_Factory(Provider<ApiService> apiProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RemoteCategoryRepository get() {
    return newInstance(apiProvider.get(), schedulersProvider.get());
  }

  public static RemoteCategoryRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RemoteCategoryRepository_Factory(apiProvider, schedulersProvider);
  }

  /**
   * The arguments follow the same order as the repository constructor, so callers holding ready
   * values can build a repository without any provider.
   */
  public static RemoteCategoryRepository newInstance(ApiService api,
      SchedulersProvider schedulersProvider) {
    return new RemoteCategoryRepository(api, schedulersProvider);
  }
}
