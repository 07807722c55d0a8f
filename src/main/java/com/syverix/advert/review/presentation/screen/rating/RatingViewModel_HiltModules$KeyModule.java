/*
 * Always returns true; it takes no input and keeps no state.
 */
package com.syverix.advert.review.presentation.screen.rating;

public final class RatingViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
