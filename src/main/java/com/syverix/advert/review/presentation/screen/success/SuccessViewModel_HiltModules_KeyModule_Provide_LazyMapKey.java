/*
 * Holds SuccessViewModel's fully qualified name as text, identical to the other key class.
 */
package com.syverix.advert.review.presentation.screen.success;

public final class SuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.success.SuccessViewModel";
}
