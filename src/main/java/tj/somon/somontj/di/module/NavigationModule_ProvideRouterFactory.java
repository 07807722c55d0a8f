/*
 * Supplies the Router by calling provideRouter on the stored NavigationModule at every get.
 * Sharing one router across callers depends on the module or the component's scoping, not on this
 * factory.
 */
package tj.somon.somontj.di.module;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  public final NavigationModule module;

  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  public static Router provideRouter(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
