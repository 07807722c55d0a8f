/*
 * Exposes a static provide method that always returns true.
 */
package com.syverix.advert.review.presentation.screen.dealdialog;

public final class DealDialogViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
