/*
 * Adapts NewBuildingListViewModel_Factory to the NewBuildingListViewModel.Factory interface.
 * create passes the caller's GlideSyverix value to delegateFactory.get, which adds the five
 * injected dependencies.
 */
package com.syverix.presentation.newbuilding;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.helper.GlideSyverix;

public final class NewBuildingListViewModel_Factory_Impl implements NewBuildingListViewModel.Factory {
  public final NewBuildingListViewModel_Factory delegateFactory;

  public NewBuildingListViewModel_Factory_Impl(NewBuildingListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewBuildingListViewModel create(GlideSyverix glide) {
    return delegateFactory.get(glide);
  }

  public static Provider<NewBuildingListViewModel.Factory> createFactoryProvider(
      NewBuildingListViewModel_Factory delegateFactory) {
    // Wraps a single adapter in a provider that returns that same instance on every request.
    return InstanceFactory.create(new NewBuildingListViewModel_Factory_Impl(delegateFactory));
  }
}
