/*
 * Yields a new LocalLiteCategoryRepository on every get(), built by newInstance from the
 * LiteCategoryDao that the held provider returns at that moment. The provider is stored rather
 * than the DAO, so the DAO is not looked up until a repository is actually requested.
 */
package tj.somon.somontj.model.repository.categories;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalLiteCategoryRepository_Factory implements Factory<LocalLiteCategoryRepository> {
  public final Provider<LiteCategoryDao> liteCategoryDaoProvider;

  public LocalLiteCategoryRepository_Factory(Provider<LiteCategoryDao> liteCategoryDaoProvider) {
    this.liteCategoryDaoProvider = liteCategoryDaoProvider;
  }

  @Override
  public LocalLiteCategoryRepository get() {
    return newInstance(liteCategoryDaoProvider.get());
  }

  public static LocalLiteCategoryRepository_Factory create(
      Provider<LiteCategoryDao> liteCategoryDaoProvider) {
    return new LocalLiteCategoryRepository_Factory(liteCategoryDaoProvider);
  }

  public static LocalLiteCategoryRepository newInstance(LiteCategoryDao liteCategoryDao) {
    return new LocalLiteCategoryRepository(liteCategoryDao);
  }
}
