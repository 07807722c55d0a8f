/*
 * Supplies a LiteAdDao from the RoomAppDatabase through DatabaseModule.provideLiteAdDao, and
 * throws NullPointerException if that method returns null.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.categories.LiteAdDao;

/**
 * Provides {@link LiteAdDao} from the Room database.
 */
public final class DatabaseModule_ProvideLiteAdDaoFactory implements Factory<LiteAdDao> {
  /**
   * No constructor sets module or dbProvider, so a caller must assign both before get(), or get()
   * throws NullPointerException.
   */
  public DatabaseModule module;

  public Provider<RoomAppDatabase> dbProvider;

  @Override
  public LiteAdDao get() {
    return provideLiteAdDao(module, dbProvider.get());
  }

  public static LiteAdDao provideLiteAdDao(DatabaseModule instance, RoomAppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiteAdDao(db));
  }
}
