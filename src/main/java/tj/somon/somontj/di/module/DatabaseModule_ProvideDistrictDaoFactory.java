/*
 * Supplies a DistrictDao by getting a RoomAppDatabase from its provider and passing it to
 * DatabaseModule.provideDistrictDao, with a null check on the result. The constructor or create()
 * stores the module and the provider. get() and the static provideDistrictDao then share one path.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;
import tj.somon.somontj.model.repository.city.DistrictDao;

/**
 * Provides {@link DistrictDao} from the Room database.
 */
public final class DatabaseModule_ProvideDistrictDaoFactory implements Factory<DistrictDao> {
  public final DatabaseModule module;

  public final Provider<RoomAppDatabase> dbProvider;

  public DatabaseModule_ProvideDistrictDaoFactory(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DistrictDao get() {
    // Nothing is cached here. Every call fetches the database from dbProvider and runs the module
    // method again.
    return provideDistrictDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideDistrictDaoFactory create(DatabaseModule module,
      Provider<RoomAppDatabase> dbProvider) {
    return new DatabaseModule_ProvideDistrictDaoFactory(module, dbProvider);
  }

  public static DistrictDao provideDistrictDao(DatabaseModule instance, RoomAppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideDistrictDao(db));
  }
}
