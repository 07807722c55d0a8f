/*
 * Adapts PostAdBduiViewModel_Factory to the PostAdBduiViewModel.Factory interface: create(info)
 * forwards to delegateFactory.get(info). createFactoryProvider wraps one such adapter in an
 * InstanceFactory, so every get() on the returned provider yields that same adapter instance.
 */
package com.syverix.postad.internal.flows.bdui;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PostAdBduiViewModel_Factory_Impl implements PostAdBduiViewModel.Factory {
  public final PostAdBduiViewModel_Factory delegateFactory;

  public PostAdBduiViewModel_Factory_Impl(PostAdBduiViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PostAdBduiViewModel create(PostAdNextStepInfo info) {
    return delegateFactory.get(info);
  }

  public static Provider<PostAdBduiViewModel.Factory> createFactoryProvider(
      PostAdBduiViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PostAdBduiViewModel_Factory_Impl(delegateFactory));
  }
}
