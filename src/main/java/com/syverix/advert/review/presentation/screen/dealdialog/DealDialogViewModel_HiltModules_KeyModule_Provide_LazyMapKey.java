/*
 * Holds the same fully qualified DealDialogViewModel class name string as the Bind key class.
 */
package com.syverix.advert.review.presentation.screen.dealdialog;

public final class DealDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel";
}
