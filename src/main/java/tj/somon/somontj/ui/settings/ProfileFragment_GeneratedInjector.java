/*
 * Declares the component method that fills a ProfileFragment's injected fields.
 */
package tj.somon.somontj.ui.settings;

public interface ProfileFragment_GeneratedInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
