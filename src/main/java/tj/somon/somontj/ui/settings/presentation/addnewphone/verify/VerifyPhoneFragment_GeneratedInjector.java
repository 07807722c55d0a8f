/*
 * Declares the component method that fills a VerifyPhoneFragment's injected fields.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

public interface VerifyPhoneFragment_GeneratedInjector {
    void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment);
}
