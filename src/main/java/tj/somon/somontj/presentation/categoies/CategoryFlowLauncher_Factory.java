package tj.somon.somontj.presentation.categoies;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * routerProvider must be set before get(); every call builds a new launcher.
 */
public final class CategoryFlowLauncher_Factory implements Factory<CategoryFlowLauncher> {
  public Provider<Router> routerProvider;

  @Override
  public CategoryFlowLauncher get() {
    return newInstance(routerProvider.get());
  }

  public static CategoryFlowLauncher newInstance(Router router) {
    return new CategoryFlowLauncher(router);
  }
}
