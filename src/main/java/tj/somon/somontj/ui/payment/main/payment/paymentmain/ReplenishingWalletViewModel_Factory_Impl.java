/*
 * Exposes ReplenishingWalletViewModel_Factory through the ReplenishingWalletViewModel.Factory
 * interface that the fragment's factory field holds. create forwards advertId and tariffPrice
 * untouched to the delegate's get, and createFactoryProvider wraps a single adapter in a Provider
 * that returns that one instance on every request.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ReplenishingWalletViewModel_Factory_Impl implements ReplenishingWalletViewModel.Factory {
  public final ReplenishingWalletViewModel_Factory delegateFactory;

  public ReplenishingWalletViewModel_Factory_Impl(
      ReplenishingWalletViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReplenishingWalletViewModel create(int advertId, String tariffPrice) {
    return delegateFactory.get(advertId, tariffPrice);
  }

  public static Provider<ReplenishingWalletViewModel.Factory> createFactoryProvider(
      ReplenishingWalletViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ReplenishingWalletViewModel_Factory_Impl(delegateFactory));
  }
}
