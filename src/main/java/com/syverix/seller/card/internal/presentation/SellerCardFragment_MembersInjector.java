/*
 * Assigns the fragment's analytics, feature toggle provider and anonymous favorite service fields,
 * one static method per field. Each method writes straight to its field, so a later call replaces
 * the earlier value, and a null argument is stored as it is.
 */
package com.syverix.seller.card.internal.presentation;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.seller.card.domain.analytics.SellerCardAnalytics;
import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService;

public final class SellerCardFragment_MembersInjector {
  public static void injectSellerCardAnalytics(SellerCardFragment instance,
      SellerCardAnalytics sellerCardAnalytics) {
    instance.sellerCardAnalytics = sellerCardAnalytics;
  }

  public static void injectFeatureToggleProvider(SellerCardFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectAnonymousFavoriteService(SellerCardFragment instance,
      AnonymousFavoriteService anonymousFavoriteService) {
    instance.anonymousFavoriteService = anonymousFavoriteService;
  }
}
