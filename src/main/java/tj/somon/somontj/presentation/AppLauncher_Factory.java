package tj.somon.somontj.presentation;

import com.github.terrakok.cicerone.Router;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

/**
 * All four provider fields must be assigned before get(); each call pulls fresh values from them.
 */
public final class AppLauncher_Factory implements Factory<AppLauncher> {
  public Provider<Router> routerProvider;

  public Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  public Provider<ResourcesProvider> resourceManagerProvider;

  public Provider<PrefManager> prefManagerProvider;

  @Override
  public AppLauncher get() {
    return newInstance(routerProvider.get(), systemMessageNotifierProvider.get(), resourceManagerProvider.get(), prefManagerProvider.get());
  }

  /**
   * Parameter order mirrors the AppLauncher constructor.
   */
  public static AppLauncher newInstance(Router router, SystemMessageNotifier systemMessageNotifier,
      ResourcesProvider resourceManager, PrefManager prefManager) {
    return new AppLauncher(router, systemMessageNotifier, resourceManager, prefManager);
  }
}
