/*
 * Writes a PrefManager and a ServerTimeProvider into SelectLanguageDialog's fields, with one
 * static setter per field. This requires both fields to stay non-private.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.model.system.PrefManager;

public final class SelectLanguageDialog_MembersInjector {
  public static void injectPrefManager(SelectLanguageDialog instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectServerTimeProvider(SelectLanguageDialog instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }
}
