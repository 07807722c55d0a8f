/*
 * Adapts DealDialogViewModel_Factory to the DealDialogViewModel.Factory interface, forwarding
 * create calls to the delegate's get. createFactoryProvider wraps one adapter in an
 * InstanceFactory Provider that always returns that same adapter.
 */
package com.syverix.advert.review.presentation.screen.dealdialog;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DealDialogViewModel_Factory_Impl implements DealDialogViewModel.Factory {
  public final DealDialogViewModel_Factory delegateFactory;

  public DealDialogViewModel_Factory_Impl(DealDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DealDialogViewModel create(int reviewId, String sellerName, String avatarUrl, int rating,
      String logoUrl, String discount) {
    // Passes all six arguments in exactly the order the delegate's get expects.
    return delegateFactory.get(reviewId, sellerName, avatarUrl, rating, logoUrl, discount);
  }

  public static Provider<DealDialogViewModel.Factory> createFactoryProvider(
      DealDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DealDialogViewModel_Factory_Impl(delegateFactory));
  }
}
