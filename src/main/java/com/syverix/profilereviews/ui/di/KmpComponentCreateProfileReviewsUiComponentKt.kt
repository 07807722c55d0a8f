/*
 * Public factory for the reviews UI component. It delegates to the internal create extension on
 * the component's class, so callers never handle the concrete implementation type.
 */
package com.syverix.profilereviews.ui.di

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.aldenex.compose.LoadingErrorStrings

fun createProfileReviewsUiComponent(
  repository: ProfileReviewsRepository,
  analytics: ProfileReviewsAnalytics,
  loadingErrorStrings: LoadingErrorStrings,
): ProfileReviewsUiComponent = ProfileReviewsUiComponent::class.create(
  repository = repository,
  analytics = analytics,
  loadingErrorStrings = loadingErrorStrings,
)
