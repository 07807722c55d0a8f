/*
 * Declares the component method that injects a PaymentInstructionFragment's fields.
 */
package tj.somon.somontj.ui.payment.instruction;

public interface PaymentInstructionFragment_GeneratedInjector {
  void injectPaymentInstructionFragment(PaymentInstructionFragment paymentInstructionFragment);
}
