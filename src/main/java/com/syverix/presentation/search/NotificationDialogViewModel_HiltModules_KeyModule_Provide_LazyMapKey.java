package com.syverix.presentation.search;

/**
 * Holds the string key to be used in the lazy map view model multibinding.
 */
public final class NotificationDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same value as the binds-module key holder; the two strings must stay identical.
   */
  public static String lazyClassKeyName = "com.syverix.presentation.search.NotificationDialogViewModel";
}
