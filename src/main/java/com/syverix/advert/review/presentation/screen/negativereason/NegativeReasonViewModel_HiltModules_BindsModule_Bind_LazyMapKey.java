/*
 * Stores the fully qualified NegativeReasonViewModel class name as text in a static field.
 */
package com.syverix.advert.review.presentation.screen.negativereason;

public final class NegativeReasonViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel";
}
