/*
 * Declares the single call a component uses to inject SelectLanguageFragment's fields.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

public interface SelectLanguageFragment_GeneratedInjector {
  void injectSelectLanguageFragment(SelectLanguageFragment selectLanguageFragment);
}
