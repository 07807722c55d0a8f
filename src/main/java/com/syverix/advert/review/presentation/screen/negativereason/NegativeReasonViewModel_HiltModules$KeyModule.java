/*
 * Exposes a static provide method that always returns true.
 */
package com.syverix.advert.review.presentation.screen.negativereason;

public final class NegativeReasonViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
