/*
 * Holds ReviewRequestSheetViewModel's fully qualified name as a string map key.
 */
package com.syverix.advert.review.presentation.screen.requestsheet;

public final class ReviewRequestSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel";
}
