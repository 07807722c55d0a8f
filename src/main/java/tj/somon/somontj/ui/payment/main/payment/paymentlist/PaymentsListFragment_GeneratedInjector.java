/*
 * Declares the hook through which a PaymentsListFragment instance receives its dependencies.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

public interface PaymentsListFragment_GeneratedInjector {
  void injectPaymentsListFragment(PaymentsListFragment paymentsListFragment);
}
