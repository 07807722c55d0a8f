/*
 * Puts a PrefManager into a ChangeThemeBottomSheetFragment by assigning the fragment's field
 * directly.
 */
package tj.somon.somontj.ui.listing.modalviews;

import tj.somon.somontj.model.system.PrefManager;

public final class ChangeThemeBottomSheetFragment_MembersInjector {
  public static void injectPrefManager(ChangeThemeBottomSheetFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
