/*
 * Supplies a YandexAdQueue to the dependency graph by handing the context from applicationProvider
 * to AppModule.provideYandexAdQueue; get() forwards to the static helper of the same name.
 */
package tj.somon.somontj.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.helper.YandexAdQueue;

/**
 * Asks the module for the native-ad queue on each get().
 */
public final class AppModule_ProvideYandexAdQueueFactory implements Factory<YandexAdQueue> {
  public final AppModule module;

  /**
   * Context passed to the module; read on each get(), never at construction.
   */
  public final Provider<Context> applicationProvider;

  public AppModule_ProvideYandexAdQueueFactory(AppModule module, Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YandexAdQueue get() {
    // Nothing is cached, so repeated get() calls each reach the module again.
    return provideYandexAdQueue(module, applicationProvider.get());
  }

  public static AppModule_ProvideYandexAdQueueFactory create(AppModule module, Provider<Context> applicationProvider) {
    return new AppModule_ProvideYandexAdQueueFactory(module, applicationProvider);
  }

  public static YandexAdQueue provideYandexAdQueue(AppModule instance, Context application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideYandexAdQueue(application));
  }
}
