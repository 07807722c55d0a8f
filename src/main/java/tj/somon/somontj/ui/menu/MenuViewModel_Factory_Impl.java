/*
 * Adapts a MenuViewModel_Factory to the MenuViewModel.Factory interface: create forwards to the
 * delegate's get, and createFactoryProvider wraps one adapter in a provider that returns that same
 * instance every time.
 */
package tj.somon.somontj.ui.menu;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MenuViewModel_Factory_Impl implements MenuViewModel.Factory {
  public final MenuViewModel_Factory delegateFactory;

  public MenuViewModel_Factory_Impl(MenuViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MenuViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<MenuViewModel.Factory> createFactoryProvider(
      MenuViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MenuViewModel_Factory_Impl(delegateFactory));
  }
}
