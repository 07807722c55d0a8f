/*
 * Declares the component method that injects a PaymentsFragment's fields.
 */
package tj.somon.somontj.ui.payment;

public interface PaymentsFragment_GeneratedInjector {
  void injectPaymentsFragment(PaymentsFragment paymentsFragment);
}
