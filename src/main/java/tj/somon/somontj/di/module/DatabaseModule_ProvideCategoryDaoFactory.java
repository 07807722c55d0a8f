/*
 * Supplies a CategoryDao to the dependency graph: get() takes the RoomAppDatabase from dbProvider
 * and passes it to DatabaseModule.provideCategoryDao through the static helper, which rejects a
 * null result.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.categories.CategoryDao;

/**
 * Reads the category DAO from the database given to create().
 */
public final class DatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  public final DatabaseModule module;

  /**
   * Database the DAO is read from; fetched again on every get(), so the database provider is asked
   * once per DAO request.
   */
  public final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideCategoryDaoFactory(DatabaseModule module, Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCategoryDaoFactory create(DatabaseModule module, Provider<RoomAppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCategoryDaoFactory(module, dbProvider);
  }

  public static CategoryDao provideCategoryDao(DatabaseModule instance, RoomAppDatabase db) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDao(db));
  }
}
