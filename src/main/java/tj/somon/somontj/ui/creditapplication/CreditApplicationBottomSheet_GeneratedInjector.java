/*
 * Declares the hook a component uses to inject a CreditApplicationBottomSheet.
 */
package tj.somon.somontj.ui.creditapplication;

public interface CreditApplicationBottomSheet_GeneratedInjector {
  void injectCreditApplicationBottomSheet(CreditApplicationBottomSheet creditApplicationBottomSheet);
}
