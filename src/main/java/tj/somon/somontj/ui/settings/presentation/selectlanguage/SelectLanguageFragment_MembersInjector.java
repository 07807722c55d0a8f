/*
 * Sets SelectLanguageFragment's factory field directly, so that field must stay non-private.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

public final class SelectLanguageFragment_MembersInjector {
  public static void injectFactory(SelectLanguageFragment instance,
      SelectLanguageViewModel.Factory factory) {
    instance.factory = factory;
  }
}
