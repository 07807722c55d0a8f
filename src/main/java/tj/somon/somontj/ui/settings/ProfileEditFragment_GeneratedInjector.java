/*
 * Declares the component method that fills a ProfileEditFragment's injected fields.
 */
package tj.somon.somontj.ui.settings;

public interface ProfileEditFragment_GeneratedInjector {
    void injectProfileEditFragment(ProfileEditFragment profileEditFragment);
}
