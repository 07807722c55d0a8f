/*
 * Declares the hook through which a PaymentPhoneFragment instance receives its dependencies.
 */
package tj.somon.somontj.ui.payment.phone;

public interface PaymentPhoneFragment_GeneratedInjector {
  void injectPaymentPhoneFragment(PaymentPhoneFragment paymentPhoneFragment);
}
