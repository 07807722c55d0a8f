package com.syverix.presentation.search;

/**
 * This marks the view model as taking part in the keyed view model map.
 */
public final class NotificationDialogViewModel_HiltModules$KeyModule {
  // Marker value for the view model key binding.
  public static boolean provide() {
    return true;
  }
}
