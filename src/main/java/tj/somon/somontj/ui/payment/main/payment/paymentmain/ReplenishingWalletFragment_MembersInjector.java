/*
 * Static setter that writes a view-model factory directly into a ReplenishingWalletFragment's
 * factory field.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

public final class ReplenishingWalletFragment_MembersInjector {
  public static void injectFactory(ReplenishingWalletFragment instance,
      ReplenishingWalletViewModel.Factory factory) {
    instance.factory = factory;
  }
}
