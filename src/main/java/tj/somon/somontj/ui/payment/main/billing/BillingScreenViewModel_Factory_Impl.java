/*
 * Adapts BillingScreenViewModel_Factory to the BillingScreenViewModel.Factory interface. create()
 * forwards to the delegate's get(), so each call yields a new view model. createFactoryProvider()
 * wraps one adapter in an InstanceFactory, which returns that same adapter on every request.
 */
package tj.somon.somontj.ui.payment.main.billing;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BillingScreenViewModel_Factory_Impl implements BillingScreenViewModel.Factory {
  public final BillingScreenViewModel_Factory delegateFactory;

  public BillingScreenViewModel_Factory_Impl(BillingScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BillingScreenViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<BillingScreenViewModel.Factory> createFactoryProvider(
      BillingScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BillingScreenViewModel_Factory_Impl(delegateFactory));
  }
}
