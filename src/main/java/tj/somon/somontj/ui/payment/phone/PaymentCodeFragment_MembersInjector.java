/*
 * Stores a PaymentCodePresenter provider, rather than a presenter, in the fragment's field, which
 * leaves presenter creation to the fragment.
 */
package tj.somon.somontj.ui.payment.phone;

import javax.inject.Provider;

public final class PaymentCodeFragment_MembersInjector {
  public static void injectPresenterProvider(PaymentCodeFragment instance,
      Provider<PaymentCodePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
