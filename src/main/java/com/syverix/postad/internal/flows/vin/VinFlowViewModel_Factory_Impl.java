/*
 * Adapts VinFlowViewModel_Factory to the VinFlowViewModel.Factory interface, so callers pass only
 * the PostAdNextStepInfo and the stored providers supply the rest. createFactoryProvider wraps a
 * single adapter in an InstanceFactory, which hands back that same adapter on every get.
 */
package com.syverix.postad.internal.flows.vin;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VinFlowViewModel_Factory_Impl implements VinFlowViewModel.Factory {
  public final VinFlowViewModel_Factory delegateFactory;

  public VinFlowViewModel_Factory_Impl(VinFlowViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VinFlowViewModel create(PostAdNextStepInfo info) {
    return delegateFactory.get(info);
  }

  public static Provider<VinFlowViewModel.Factory> createFactoryProvider(
      VinFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VinFlowViewModel_Factory_Impl(delegateFactory));
  }
}
