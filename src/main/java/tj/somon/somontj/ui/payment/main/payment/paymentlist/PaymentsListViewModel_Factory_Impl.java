/*
 * Adapts PaymentsListViewModel_Factory to the PaymentsListViewModel.Factory interface: create
 * forwards advertId and amount unchanged to the delegate's get, and createFactoryProvider wraps
 * one such adapter in a Provider that returns that same instance each time.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PaymentsListViewModel_Factory_Impl implements PaymentsListViewModel.Factory {
  public final PaymentsListViewModel_Factory delegateFactory;

  public PaymentsListViewModel_Factory_Impl(PaymentsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaymentsListViewModel create(int advertId, double amount) {
    return delegateFactory.get(advertId, amount);
  }

  public static Provider<PaymentsListViewModel.Factory> createFactoryProvider(
      PaymentsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PaymentsListViewModel_Factory_Impl(delegateFactory));
  }
}
