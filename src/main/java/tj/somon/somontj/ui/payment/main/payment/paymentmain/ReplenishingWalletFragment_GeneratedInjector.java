/*
 * Declares the hook through which a ReplenishingWalletFragment instance receives its dependencies.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

public interface ReplenishingWalletFragment_GeneratedInjector {
  void injectReplenishingWalletFragment(ReplenishingWalletFragment replenishingWalletFragment);
}
