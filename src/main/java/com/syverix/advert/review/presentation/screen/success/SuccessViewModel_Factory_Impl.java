/*
 * Adapts SuccessViewModel_Factory to SuccessViewModel.Factory: create hands its completedRating to
 * the delegate's get. createFactoryProvider wraps one adapter in an InstanceFactory, so that
 * Provider yields the same adapter every time.
 */
package com.syverix.advert.review.presentation.screen.success;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SuccessViewModel_Factory_Impl implements SuccessViewModel.Factory {
  public final SuccessViewModel_Factory delegateFactory;

  public SuccessViewModel_Factory_Impl(SuccessViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SuccessViewModel create(int completedRating) {
    return delegateFactory.get(completedRating);
  }

  public static Provider<SuccessViewModel.Factory> createFactoryProvider(
      SuccessViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SuccessViewModel_Factory_Impl(delegateFactory));
  }
}
