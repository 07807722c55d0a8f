/*
 * Exposes AppViewModel_Factory through the AppViewModel.Factory interface, whose create takes no
 * arguments and forwards to the delegate's get. createFactoryProvider wraps one adapter in an
 * InstanceFactory, so the same adapter is returned each time.
 */
package com.syverix.presentation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AppViewModel_Factory_Impl implements AppViewModel.Factory {
  public final AppViewModel_Factory delegateFactory;

  public AppViewModel_Factory_Impl(AppViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AppViewModel.Factory> createFactoryProvider(
      AppViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AppViewModel_Factory_Impl(delegateFactory));
  }
}
