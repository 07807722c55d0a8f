/*
 * Declares the component method that injects a BillingScreenFragment's fields.
 */
package tj.somon.somontj.ui.payment.main.billing;

public interface BillingScreenFragment_GeneratedInjector {
  void injectBillingScreenFragment(BillingScreenFragment billingScreenFragment);
}
