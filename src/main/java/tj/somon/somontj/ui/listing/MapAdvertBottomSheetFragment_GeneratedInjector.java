/*
 * Declares the hook that injects dependencies into a MapAdvertBottomSheetFragment.
 */
package tj.somon.somontj.ui.listing;

public interface MapAdvertBottomSheetFragment_GeneratedInjector {
  void injectMapAdvertBottomSheetFragment(MapAdvertBottomSheetFragment mapAdvertBottomSheetFragment);
}
