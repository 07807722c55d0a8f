/*
 * Sets an OfferDetailsBottomSheetFragment's eventTracker by direct field assignment, so that field
 * must be visible within this package.
 */
package tj.somon.somontj.ui.offerdetails;

import tj.somon.somontj.statistic.EventTracker;

public final class OfferDetailsBottomSheetFragment_MembersInjector {
  public static void injectEventTracker(OfferDetailsBottomSheetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
