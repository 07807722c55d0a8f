/*
 * Supplies a CityDao to the dependency graph: get() takes the RoomAppDatabase from dbProvider and
 * passes it to DatabaseModule.provideCityDao through the static helper, which rejects a null
 * result.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.city.CityDao;

/**
 * Reads the city DAO from the database given to create().
 */
public final class DatabaseModule_ProvideCityDaoFactory implements Factory<CityDao> {
  public final DatabaseModule module;

  /**
   * Database the DAO is read from; fetched again on every get(), not once at construction.
   */
  public final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideCityDaoFactory(DatabaseModule module, Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CityDao get() {
    return provideCityDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideCityDaoFactory create(DatabaseModule module, Provider<RoomAppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCityDaoFactory(module, dbProvider);
  }

  public static CityDao provideCityDao(DatabaseModule instance, RoomAppDatabase db) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCityDao(db));
  }
}
