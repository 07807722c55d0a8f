/*
 * Stores the fully qualified DealDialogViewModel class name as text in a static field.
 */
package com.syverix.advert.review.presentation.screen.dealdialog;

public final class DealDialogViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel";
}
