/*
 * Declares the one method through which a component injects a ProfileReviewsFragment.
 */
package com.syverix.profilereviews.ui;

public interface ProfileReviewsFragment_GeneratedInjector {
  void injectProfileReviewsFragment(ProfileReviewsFragment profileReviewsFragment);
}
