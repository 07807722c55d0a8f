/*
 * Creates LocalLiteAdRepositoryImpl objects for Dagger, each receiving the RoomAppDatabase
 * obtained from a provider captured at construction. create() and the constructor are
 * interchangeable ways to capture that provider.
 */
package tj.somon.somontj.model.repository.litead.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.data.room.RoomAppDatabase;

public final class LocalLiteAdRepositoryImpl_Factory implements Factory<LocalLiteAdRepositoryImpl> {
  public final Provider<RoomAppDatabase> databaseProvider;

  public LocalLiteAdRepositoryImpl_Factory(Provider<RoomAppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalLiteAdRepositoryImpl get() {
    // The database is looked up here rather than in the constructor, so the provider is not
    // touched until a repository is actually requested.
    return newInstance(databaseProvider.get());
  }

  public static LocalLiteAdRepositoryImpl_Factory create(
      Provider<RoomAppDatabase> databaseProvider) {
    return new LocalLiteAdRepositoryImpl_Factory(databaseProvider);
  }

  public static LocalLiteAdRepositoryImpl newInstance(RoomAppDatabase database) {
    return new LocalLiteAdRepositoryImpl(database);
  }
}
