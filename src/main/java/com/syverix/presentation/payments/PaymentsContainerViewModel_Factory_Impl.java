/*
 * Implements PaymentsContainerViewModel.Factory by forwarding each no-argument create call to a
 * PaymentsContainerViewModel_Factory. The provider returned by createFactoryProvider always yields
 * this one adapter object.
 */
package com.syverix.presentation.payments;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PaymentsContainerViewModel_Factory_Impl implements PaymentsContainerViewModel.Factory {
  public final PaymentsContainerViewModel_Factory delegateFactory;

  public PaymentsContainerViewModel_Factory_Impl(
      PaymentsContainerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentsContainerViewModel create() {
    // Returns a new view model on each call, because the delegate always reaches the constructor.
    return delegateFactory.get();
  }

  public static Provider<PaymentsContainerViewModel.Factory> createFactoryProvider(
      PaymentsContainerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentsContainerViewModel_Factory_Impl(delegateFactory));
  }
}
