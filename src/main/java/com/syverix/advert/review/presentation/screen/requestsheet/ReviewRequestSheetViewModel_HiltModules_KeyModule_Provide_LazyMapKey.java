/*
 * Holds ReviewRequestSheetViewModel's fully qualified name as text, identical to the other key
 * class.
 */
package com.syverix.advert.review.presentation.screen.requestsheet;

public final class ReviewRequestSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetViewModel";
}
