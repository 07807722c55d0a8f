/*
 * Adapts FloorPlanFlowViewModel_Factory to the FloorPlanFlowViewModel.Factory interface, with
 * create(info) forwarding to delegateFactory.get(info). createFactoryProvider wraps one adapter in
 * an InstanceFactory, so every get() on the returned provider returns that same adapter.
 */
package com.syverix.postad.internal.flows.floorplan;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FloorPlanFlowViewModel_Factory_Impl implements FloorPlanFlowViewModel.Factory {
  public final FloorPlanFlowViewModel_Factory delegateFactory;

  public FloorPlanFlowViewModel_Factory_Impl(FloorPlanFlowViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FloorPlanFlowViewModel create(PostAdNextStepInfo info) {
    return delegateFactory.get(info);
  }

  public static Provider<FloorPlanFlowViewModel.Factory> createFactoryProvider(
      FloorPlanFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FloorPlanFlowViewModel_Factory_Impl(delegateFactory));
  }
}
