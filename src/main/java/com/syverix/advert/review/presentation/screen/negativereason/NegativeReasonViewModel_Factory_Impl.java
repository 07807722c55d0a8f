/*
 * Adapts NegativeReasonViewModel_Factory to the NegativeReasonViewModel.Factory interface,
 * forwarding create calls to the delegate's get. createFactoryProvider wraps one adapter in an
 * InstanceFactory Provider that always returns that same adapter.
 */
package com.syverix.advert.review.presentation.screen.negativereason;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NegativeReasonViewModel_Factory_Impl implements NegativeReasonViewModel.Factory {
  public final NegativeReasonViewModel_Factory delegateFactory;

  public NegativeReasonViewModel_Factory_Impl(NegativeReasonViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NegativeReasonViewModel create(int rating, int sellerId, String avatarUrl,
      String sellerName, String logoUrl) {
    // Forwards all five arguments in the order the delegate's get declares: rating, sellerId,
    // avatarUrl, sellerName, logoUrl.
    return delegateFactory.get(rating, sellerId, avatarUrl, sellerName, logoUrl);
  }

  public static Provider<NegativeReasonViewModel.Factory> createFactoryProvider(
      NegativeReasonViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NegativeReasonViewModel_Factory_Impl(delegateFactory));
  }
}
