/*
 * Backs ProfileReviewsUiComponent::class.create by building an InjectProfileReviewsUiComponent
 * with the three dependencies passed through unchanged.
 */
package com.syverix.profilereviews.ui.di

import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import com.aldenex.compose.LoadingErrorStrings
import kotlin.reflect.KClass

/**
 * Internal, so code outside the module reaches it through createProfileReviewsUiComponent.
 */
internal fun KClass<ProfileReviewsUiComponent>.create(
  repository: ProfileReviewsRepository,
  analytics: ProfileReviewsAnalytics,
  loadingErrorStrings: LoadingErrorStrings,
): ProfileReviewsUiComponent = InjectProfileReviewsUiComponent(
  repository = repository,
  analytics = analytics,
  loadingErrorStrings = loadingErrorStrings,
)
