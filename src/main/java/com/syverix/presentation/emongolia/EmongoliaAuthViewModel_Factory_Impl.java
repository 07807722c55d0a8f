/*
 * Exposes EmongoliaAuthViewModel_Factory through the EmongoliaAuthViewModel.Factory interface. Its
 * create forwards straight to the delegate's get.
 */
package com.syverix.presentation.emongolia;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EmongoliaAuthViewModel_Factory_Impl implements EmongoliaAuthViewModel.Factory {
  public final EmongoliaAuthViewModel_Factory delegateFactory;

  public EmongoliaAuthViewModel_Factory_Impl(EmongoliaAuthViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EmongoliaAuthViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<EmongoliaAuthViewModel.Factory> createFactoryProvider(
      EmongoliaAuthViewModel_Factory delegateFactory) {
    // The provider returns the same adapter on every call, so every injection receives one shared
    // factory.
    return InstanceFactory.create(new EmongoliaAuthViewModel_Factory_Impl(delegateFactory));
  }
}
