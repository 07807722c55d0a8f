/*
 * Supplies the RoomAppDatabase to the dependency graph by passing the context from contextProvider
 * to DatabaseModule.get. The instance get() shares its name with the static get(module, context),
 * which it calls; the argument count picks the overload.
 */
package tj.somon.somontj.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.model.data.room.RoomAppDatabase;

/**
 * Builds the Room database through the module; the component scopes it.
 */
public final class DatabaseModule_GetFactory implements Factory<RoomAppDatabase> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseModule_GetFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomAppDatabase get() {
    // Resolves to the static two-argument overload, so this is no recursion; the factory keeps no
    // database of its own.
    return get(module, contextProvider.get());
  }

  public static DatabaseModule_GetFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_GetFactory(module, contextProvider);
  }

  public static RoomAppDatabase get(DatabaseModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.get(context));
  }
}
