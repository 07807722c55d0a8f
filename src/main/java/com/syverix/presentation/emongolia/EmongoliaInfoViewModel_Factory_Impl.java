/*
 * Fronts EmongoliaInfoViewModel_Factory with the EmongoliaInfoViewModel.Factory interface, so a
 * fragment passes an EmongoliaInfo and receives a view model.
 */
package com.syverix.presentation.emongolia;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.model.EmongoliaInfo;

public final class EmongoliaInfoViewModel_Factory_Impl implements EmongoliaInfoViewModel.Factory {
  public final EmongoliaInfoViewModel_Factory delegateFactory;

  public EmongoliaInfoViewModel_Factory_Impl(EmongoliaInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EmongoliaInfoViewModel create(EmongoliaInfo emongolia) {
    // The single per-call argument is forwarded unchanged, and the delegate fills in every other
    // dependency.
    return delegateFactory.get(emongolia);
  }

  public static Provider<EmongoliaInfoViewModel.Factory> createFactoryProvider(
      EmongoliaInfoViewModel_Factory delegateFactory) {
    // The provider returns this one adapter on every call, so every injection receives the same
    // factory instance.
    return InstanceFactory.create(new EmongoliaInfoViewModel_Factory_Impl(delegateFactory));
  }
}
