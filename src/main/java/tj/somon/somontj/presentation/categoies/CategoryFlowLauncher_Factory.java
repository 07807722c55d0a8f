/*
 * Supplies CategoryFlowLauncher instances that depend only on a Cicerone Router, which is looked
 * up from its provider each time a launcher is built.
 */
package tj.somon.somontj.presentation.categoies;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every get() builds a new launcher.
 */
public final class CategoryFlowLauncher_Factory implements Factory<CategoryFlowLauncher> {
  public final Provider<Router> routerProvider;

  public CategoryFlowLauncher_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public CategoryFlowLauncher get() {
    // The router is fetched on each call, so the launcher gets whichever Router the provider
    // returns at that moment.
    return newInstance(routerProvider.get());
  }

  public static CategoryFlowLauncher_Factory create(Provider<Router> routerProvider) {
    return new CategoryFlowLauncher_Factory(routerProvider);
  }

  /**
   * Direct construction path for callers that already hold a Router.
   */
  public static CategoryFlowLauncher newInstance(Router router) {
    return new CategoryFlowLauncher(router);
  }
}
