/*
 * Adapts UploadImagesViewModel_Factory to the UploadImagesViewModel.Factory interface, so callers
 * pass only a PostAdNextStepInfo and the delegate fills in every other dependency.
 */
package com.syverix.postad.internal.flows.images;

import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UploadImagesViewModel_Factory_Impl implements UploadImagesViewModel.Factory {
  public final UploadImagesViewModel_Factory delegateFactory;

  public UploadImagesViewModel_Factory_Impl(UploadImagesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadImagesViewModel create(PostAdNextStepInfo stepInfo) {
    return delegateFactory.get(stepInfo);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every lookup through this provider returns that
   * same Factory object.
   */
  public static Provider<UploadImagesViewModel.Factory> createFactoryProvider(
      UploadImagesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UploadImagesViewModel_Factory_Impl(delegateFactory));
  }
}
