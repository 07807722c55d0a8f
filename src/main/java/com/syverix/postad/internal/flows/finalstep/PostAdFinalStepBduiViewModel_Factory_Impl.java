/*
 * Adapts PostAdFinalStepBduiViewModel_Factory to the PostAdFinalStepBduiViewModel.Factory
 * interface by forwarding create(info) to delegateFactory.get(info). createFactoryProvider wraps a
 * single adapter in an InstanceFactory, so the returned provider hands out that same adapter on
 * every get().
 */
package com.syverix.postad.internal.flows.finalstep;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PostAdFinalStepBduiViewModel_Factory_Impl implements PostAdFinalStepBduiViewModel.Factory {
  public final PostAdFinalStepBduiViewModel_Factory delegateFactory;

  public PostAdFinalStepBduiViewModel_Factory_Impl(PostAdFinalStepBduiViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PostAdFinalStepBduiViewModel create(PostAdNextStepInfo info) {
    return delegateFactory.get(info);
  }

  public static Provider<PostAdFinalStepBduiViewModel.Factory> createFactoryProvider(
      PostAdFinalStepBduiViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PostAdFinalStepBduiViewModel_Factory_Impl(delegateFactory));
  }
}
