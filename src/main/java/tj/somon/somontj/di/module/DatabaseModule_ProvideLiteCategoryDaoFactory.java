/*
 * Supplies a LiteCategoryDao. get() takes the database from the stored RoomAppDatabase provider
 * and hands it, with the stored DatabaseModule, to the static provideLiteCategoryDao, which calls
 * the module and rejects a null result. create() is the static alternative to the constructor and
 * builds a new factory on each call.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.categories.LiteCategoryDao;

/**
 * Provides {@link LiteCategoryDao} from the Room database.
 */
public final class DatabaseModule_ProvideLiteCategoryDaoFactory implements Factory<LiteCategoryDao> {
  public final DatabaseModule module;

  public final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideLiteCategoryDaoFactory(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LiteCategoryDao get() {
    return provideLiteCategoryDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideLiteCategoryDaoFactory create(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    return new DatabaseModule_ProvideLiteCategoryDaoFactory(module, dbProvider);
  }

  public static LiteCategoryDao provideLiteCategoryDao(DatabaseModule instance,
      RoomAppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLiteCategoryDao(db));
  }
}
