/*
 * Holds the fully qualified name of SuccessViewModel as a string map key.
 */
package com.syverix.advert.review.presentation.screen.success;

public final class SuccessViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.success.SuccessViewModel";
}
