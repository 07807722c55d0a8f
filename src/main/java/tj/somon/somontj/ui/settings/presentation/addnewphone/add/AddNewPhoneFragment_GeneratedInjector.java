/*
 * Declares the component method that fills an AddNewPhoneFragment's injected fields.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

public interface AddNewPhoneFragment_GeneratedInjector {
    void injectAddNewPhoneFragment(AddNewPhoneFragment addNewPhoneFragment);
}
