/*
 * Adapts RatingViewModel_Factory to the RatingViewModel.Factory interface: create passes its five
 * arguments unchanged to the delegate's get. createFactoryProvider wraps one new adapter in an
 * InstanceFactory, so that Provider returns the same adapter on every get.
 */
package com.syverix.advert.review.presentation.screen.rating;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RatingViewModel_Factory_Impl implements RatingViewModel.Factory {
  public final RatingViewModel_Factory delegateFactory;

  public RatingViewModel_Factory_Impl(RatingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RatingViewModel create(int dealId, int rating, String productTitle, String imageUrl,
      String source) {
    return delegateFactory.get(dealId, rating, productTitle, imageUrl, source);
  }

  public static Provider<RatingViewModel.Factory> createFactoryProvider(
      RatingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RatingViewModel_Factory_Impl(delegateFactory));
  }
}
