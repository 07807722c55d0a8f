package com.syverix.presentation.search;

/**
 * Holds the string key to be used in the lazy map view model multibinding.
 */
public final class NotificationDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal the fully qualified name of NotificationDialogViewModel, including the package
   * and class name.
   */
  public static String lazyClassKeyName = "com.syverix.presentation.search.NotificationDialogViewModel";
}
