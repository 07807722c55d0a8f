/*
 * Supplies the app's Resources to the dependency graph by handing the context from
 * applicationProvider to AppModule.resourceProvider; get() forwards to the static helper, which
 * null-checks the result.
 */
package tj.somon.somontj.di.module;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Asks the module for the application resources on each get().
 */
public final class AppModule_ResourceProviderFactory implements Factory<Resources> {
  public final AppModule module;

  /**
   * Context the resources are taken from; read on each get().
   */
  public final Provider<Context> applicationProvider;

  public AppModule_ResourceProviderFactory(AppModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // Each call asks the module again; no Resources object is kept in the factory.
    return resourceProvider(module, applicationProvider.get());
  }

  public static AppModule_ResourceProviderFactory create(AppModule module, Provider<Context> applicationProvider) {
    return new AppModule_ResourceProviderFactory(module, applicationProvider);
  }

  public static Resources resourceProvider(AppModule instance, Context application) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.resourceProvider(application));
  }
}
