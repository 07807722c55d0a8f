/*
 * Always returns true; it takes no input and keeps no state.
 */
package com.syverix.advert.review.presentation.screen.success;

public final class SuccessViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
