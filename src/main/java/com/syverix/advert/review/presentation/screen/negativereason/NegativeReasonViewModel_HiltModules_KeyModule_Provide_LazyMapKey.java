/*
 * Holds the same fully qualified NegativeReasonViewModel class name string as the Bind key class.
 */
package com.syverix.advert.review.presentation.screen.negativereason;

public final class NegativeReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel";
}
