/*
 * Provides four static setters, each of which assigns one injected dependency to a matching field
 * of ProfileReviewsFragment. Each setter writes the value straight into its field without checks,
 * so the fields must be reachable from this package. Because the setters touch separate fields,
 * the order of the calls does not affect the result.
 */
package com.syverix.profilereviews.ui;

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository;
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics;
import com.syverix.profilereviews.ui.navigation.ProfileReviewsNavigator;
import com.aldenex.compose.LoadingErrorStrings;

public final class ProfileReviewsFragment_MembersInjector {
  public static void injectRepository(ProfileReviewsFragment instance,
      ProfileReviewsRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(ProfileReviewsFragment instance,
      ProfileReviewsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigator(ProfileReviewsFragment instance,
      ProfileReviewsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLoadingErrorStrings(ProfileReviewsFragment instance,
      LoadingErrorStrings loadingErrorStrings) {
    instance.loadingErrorStrings = loadingErrorStrings;
  }
}
