/*
 * Delegates every request for the navigator holder to the NavigationModule it was built with, and
 * keeps no instance of its own between calls.
 */
package tj.somon.somontj.di.module;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  public final NavigationModule module;

  public NavigationModule_ProvideNavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module);
  }

  public static NavigationModule_ProvideNavigatorHolderFactory create(NavigationModule module) {
    return new NavigationModule_ProvideNavigatorHolderFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder(NavigationModule instance) {
    // A null result is rejected here with NullPointerException, so consumers can rely on a
    // non-null holder.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolder());
  }
}
