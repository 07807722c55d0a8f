package com.syverix.sellercabinet.ui.di

import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.aldenex.compose.LoadingErrorStrings
import kotlin.reflect.KClass

/**
 * Factory called on the component's class reference. Both analytics trackers may be null, and all
 * arguments pass in the same order to InjectSellerCabinetUiComponent.
 */
public fun KClass<SellerCabinetUiComponent>.create(
  repository: SellerCabinetRepository,
  stringProvider: SellerCabinetStringProvider,
  analytics: SellerCabinetAnalytics?,
  featureToggleProvider: FeatureToggleProvider,
  loadingErrorStrings: LoadingErrorStrings,
  recommendationAnalytics: PromotionRecommendationAnalyticsTracker?,
): SellerCabinetUiComponent = InjectSellerCabinetUiComponent(
  repository,
  stringProvider,
  analytics,
  featureToggleProvider,
  loadingErrorStrings,
  recommendationAnalytics,
)
