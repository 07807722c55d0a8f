/*
 * Stores a PaymentPhonePresenter provider, rather than a presenter, in the fragment's field, which
 * leaves presenter creation to the fragment.
 */
package tj.somon.somontj.ui.payment.phone;

import javax.inject.Provider;

public final class PaymentPhoneFragment_MembersInjector {
  public static void injectPresenterProvider(PaymentPhoneFragment instance,
      Provider<PaymentPhonePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
