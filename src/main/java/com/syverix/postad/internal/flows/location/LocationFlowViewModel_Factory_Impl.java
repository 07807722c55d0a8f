/*
 * Implements LocationFlowViewModel.Factory by delegating to LocationFlowViewModel_Factory, so
 * callers need to supply only the PostAdNextStepInfo for the new view model.
 */
package com.syverix.postad.internal.flows.location;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LocationFlowViewModel_Factory_Impl implements LocationFlowViewModel.Factory {
  public final LocationFlowViewModel_Factory delegateFactory;

  public LocationFlowViewModel_Factory_Impl(LocationFlowViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocationFlowViewModel create(PostAdNextStepInfo stepInfo) {
    return delegateFactory.get(stepInfo);
  }

  /**
   * Wraps a single adapter in InstanceFactory; every lookup through the returned provider hands
   * back that one object.
   */
  public static Provider<LocationFlowViewModel.Factory> createFactoryProvider(
      LocationFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LocationFlowViewModel_Factory_Impl(delegateFactory));
  }
}
