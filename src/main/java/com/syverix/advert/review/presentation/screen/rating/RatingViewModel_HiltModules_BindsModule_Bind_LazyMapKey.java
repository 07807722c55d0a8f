/*
 * Holds the fully qualified name of RatingViewModel as a string map key.
 */
package com.syverix.advert.review.presentation.screen.rating;

public final class RatingViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.rating.RatingViewModel";
}
