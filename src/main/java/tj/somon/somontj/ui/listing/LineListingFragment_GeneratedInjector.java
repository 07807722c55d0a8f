/*
 * Declares the hook that injects dependencies into a LineListingFragment.
 */
package tj.somon.somontj.ui.listing;

public interface LineListingFragment_GeneratedInjector {
  void injectLineListingFragment(LineListingFragment lineListingFragment);
}
