/*
 * Adapts UploadVideoViewModel_Factory to the UploadVideoViewModel.Factory interface, so callers
 * supply only the PostAdNextStepInfo and the stored providers fill in the rest. create forwards to
 * the delegate's get. createFactoryProvider wraps one adapter in a Dagger InstanceFactory, which
 * returns that same adapter on every request.
 */
package com.syverix.postad.internal.flows.video;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UploadVideoViewModel_Factory_Impl implements UploadVideoViewModel.Factory {
  public final UploadVideoViewModel_Factory delegateFactory;

  public UploadVideoViewModel_Factory_Impl(UploadVideoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadVideoViewModel create(PostAdNextStepInfo info) {
    return delegateFactory.get(info);
  }

  public static Provider<UploadVideoViewModel.Factory> createFactoryProvider(
      UploadVideoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UploadVideoViewModel_Factory_Impl(delegateFactory));
  }
}
