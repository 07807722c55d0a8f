/*
 * Supplies the app's SchedulersProvider to the dependency graph; it needs no input beyond the
 * AppModule instance, and get() forwards to the static provideScheduler.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * Asks the module for the app's schedulers on each get().
 */
public final class AppModule_ProvideSchedulerFactory implements Factory<SchedulersProvider> {
  public final AppModule module;

  public AppModule_ProvideSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    // No result is stored, so each get() calls the module again.
    return provideScheduler(module);
  }

  public static AppModule_ProvideSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerFactory(module);
  }

  public static SchedulersProvider provideScheduler(AppModule instance) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler());
  }
}
