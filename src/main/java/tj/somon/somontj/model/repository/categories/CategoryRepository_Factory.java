/*
 * Builds CategoryRepository objects for Dagger's dependency graph. The four providers given to the
 * constructor or to create are stored unchanged. Each get() pulls one value from every provider
 * and passes them to newInstance, which calls the CategoryRepository constructor. Nothing is
 * cached here, so every get() call yields a new repository. newInstance can also be called
 * directly with ready values, which skips the providers.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<CategoryDao> categoryDaoProvider;

  public final Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider;

  public final Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider;

  public CategoryRepository_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.remoteCategoryRepositoryProvider = remoteCategoryRepositoryProvider;
    this.localCategoryRepositoryProvider = localCategoryRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order
    // schedulers, DAO, remote, local. If one throws, the later ones are never asked and no
    // repository is built.
    return newInstance(schedulersProvider.get(), categoryDaoProvider.get(), remoteCategoryRepositoryProvider.get(), localCategoryRepositoryProvider.get());
  }

  public static CategoryRepository_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<RemoteCategoryRepository> remoteCategoryRepositoryProvider,
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider) {
    return new CategoryRepository_Factory(schedulersProvider, categoryDaoProvider, remoteCategoryRepositoryProvider, localCategoryRepositoryProvider);
  }

  public static CategoryRepository newInstance(SchedulersProvider schedulersProvider,
      CategoryDao categoryDao, RemoteCategoryRepository remoteCategoryRepository,
      LocalLiteCategoryRepository localCategoryRepository) {
    return new CategoryRepository(schedulersProvider, categoryDao, remoteCategoryRepository, localCategoryRepository);
  }
}
