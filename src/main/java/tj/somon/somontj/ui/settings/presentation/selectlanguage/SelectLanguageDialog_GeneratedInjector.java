/*
 * Declares the single call a component uses to inject SelectLanguageDialog's fields.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

public interface SelectLanguageDialog_GeneratedInjector {
  void injectSelectLanguageDialog(SelectLanguageDialog selectLanguageDialog);
}
