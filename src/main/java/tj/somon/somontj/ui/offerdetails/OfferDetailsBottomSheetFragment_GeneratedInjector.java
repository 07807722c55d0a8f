/*
 * Declares the component method that injects an OfferDetailsBottomSheetFragment's fields.
 */
package tj.somon.somontj.ui.offerdetails;

public interface OfferDetailsBottomSheetFragment_GeneratedInjector {
  void injectOfferDetailsBottomSheetFragment(
      OfferDetailsBottomSheetFragment offerDetailsBottomSheetFragment);
}
