/*
 * Supplies CategoryInteractorImpl instances to Dagger. The six providers given to the constructor
 * or to create are kept in final fields. Each get() pulls one value from every provider and passes
 * them through newInstance to the interactor's constructor. The factory caches no result, so
 * whether two interactors share repositories, preferences or schedulers depends only on how the
 * providers themselves are scoped.
 */
package tj.somon.somontj.model.interactor.category;

import com.syverix.core.network.providers.ServerTimeProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.categories.RemoteCategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class CategoryInteractorImpl_Factory implements Factory<CategoryInteractorImpl> {
  public final Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

  public final Provider<CategoryRepository> categoryRepositoryProvider;

  public final Provider<ResourcesProvider> resourceManagerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<ServerTimeProvider> serverTimeProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the providers and neither calls nor null-checks them. A null provider fails with a
   * NullPointerException only when get() dereferences it.
   */
  public CategoryInteractorImpl_Factory(
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.remoteCategoryRepositoryProvider = remoteCategoryRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CategoryInteractorImpl get() {
    // Providers are queried left to right, remote repository first and schedulers last. Any side
    // effect of a provider's get() therefore runs in that order on every call.
    return newInstance(remoteCategoryRepositoryProvider.get(), categoryRepositoryProvider.get(), resourceManagerProvider.get(), prefManagerProvider.get(), serverTimeProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same providers in the same
   * order.
   */
  public static CategoryInteractorImpl_Factory create(
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CategoryInteractorImpl_Factory(remoteCategoryRepositoryProvider, categoryRepositoryProvider, resourceManagerProvider, prefManagerProvider, serverTimeProvider, schedulersProvider);
  }

  /**
   * Builds the interactor straight from ready dependencies without touching any provider. Its
   * parameter order mirrors the CategoryInteractorImpl constructor.
   */
  public static CategoryInteractorImpl newInstance(RemoteCategoryRepository remoteCategoryRepository,
      CategoryRepository categoryRepository, ResourcesProvider resourceManager,
      PrefManager prefManager, ServerTimeProvider serverTimeProvider,
      SchedulersProvider schedulers) {
    return new CategoryInteractorImpl(remoteCategoryRepository, categoryRepository, resourceManager, prefManager, serverTimeProvider, schedulers);
  }
}
