/*
 * Exposes ImeiFlowViewModel_Factory through the ImeiFlowViewModel.Factory interface by forwarding
 * create to the delegate's get, with the step info unchanged.
 */
package com.syverix.postad.internal.flows.imei;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ImeiFlowViewModel_Factory_Impl implements ImeiFlowViewModel.Factory {
  public final ImeiFlowViewModel_Factory delegateFactory;

  public ImeiFlowViewModel_Factory_Impl(ImeiFlowViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImeiFlowViewModel create(PostAdNextStepInfo stepInfo) {
    return delegateFactory.get(stepInfo);
  }

  /**
   * The adapter is built once here and held by InstanceFactory, so every provider lookup yields
   * that same object.
   */
  public static Provider<ImeiFlowViewModel.Factory> createFactoryProvider(
      ImeiFlowViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ImeiFlowViewModel_Factory_Impl(delegateFactory));
  }
}
