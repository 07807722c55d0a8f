/*
 * Builds an AppLauncher from a router, a system message notifier, a resources provider and a
 * preference manager. Dagger passes the four providers in through create(). get() resolves them in
 * field order and hands the values to the constructor. newInstance lets callers build a launcher
 * from values they already hold.
 */
package tj.somon.somontj.presentation;

import com.github.terrakok.cicerone.Router;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

/**
 * Each get() pulls fresh values from all four provider fields.
 */
public final class AppLauncher_Factory implements Factory<AppLauncher> {
  public final Provider<Router> routerProvider;

  public final Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  public final Provider<ResourcesProvider> resourceManagerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public AppLauncher_Factory(Provider<Router> routerProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.routerProvider = routerProvider;
    this.systemMessageNotifierProvider = systemMessageNotifierProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public AppLauncher get() {
    // Java evaluates the arguments left to right. If one provider throws, the providers after it
    // are never asked and no launcher is built.
    return newInstance(routerProvider.get(), systemMessageNotifierProvider.get(), resourceManagerProvider.get(), prefManagerProvider.get());
  }

  public static AppLauncher_Factory create(Provider<Router> routerProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    // Only stores the providers. No dependency is created until get() is called, so building the
    // factory is cheap and has no side effects on the dependencies.
    return new AppLauncher_Factory(routerProvider, systemMessageNotifierProvider, resourceManagerProvider, prefManagerProvider);
  }

  public static AppLauncher newInstance(Router router, SystemMessageNotifier systemMessageNotifier,
      ResourcesProvider resourceManager, PrefManager prefManager) {
    return new AppLauncher(router, systemMessageNotifier, resourceManager, prefManager);
  }
}
