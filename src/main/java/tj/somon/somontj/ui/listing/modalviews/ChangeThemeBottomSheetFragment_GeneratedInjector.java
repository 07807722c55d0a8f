/*
 * Declares the callback through which a component fills a ChangeThemeBottomSheetFragment's
 * injected fields.
 */
package tj.somon.somontj.ui.listing.modalviews;

public interface ChangeThemeBottomSheetFragment_GeneratedInjector {
  void injectChangeThemeBottomSheetFragment(ChangeThemeBottomSheetFragment changeThemeBottomSheetFragment);
}
