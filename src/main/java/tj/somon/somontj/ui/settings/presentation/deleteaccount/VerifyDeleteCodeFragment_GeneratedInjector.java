/*
 * Declares the single call a component uses to inject VerifyDeleteCodeFragment's fields.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

public interface VerifyDeleteCodeFragment_GeneratedInjector {
  void injectVerifyDeleteCodeFragment(VerifyDeleteCodeFragment verifyDeleteCodeFragment);
}
