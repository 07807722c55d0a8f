/*
 * Declares the injection method that Hilt_NewPaymentActivity.inject() calls on its component.
 */
package tj.somon.somontj.ui.payment;

public interface NewPaymentActivity_GeneratedInjector {
  void injectNewPaymentActivity(NewPaymentActivity newPaymentActivity);
}
