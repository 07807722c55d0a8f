/*
 * Factory entry point that builds the concrete stories UI component from its six external
 * dependencies.
 */
@file:JvmName("InjectStoriesUiComponentKt")

package com.syverix.stories.ui.di

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.PromoStoriesRepository
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.ui.StoryDeepLinkChecker
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider

import kotlin.reflect.KClass

/**
 * Lets callers write StoriesUiComponent::class.create(...) and forwards every argument unchanged
 * by name. Each call returns a new component and therefore starts a new attribution-store scope.
 */
public fun KClass<StoriesUiComponent>.create(
  storiesRepository: StoriesRepository,
  promoStoriesRepository: PromoStoriesRepository,
  featureFlagProvider: StoriesFeatureFlagProvider,
  analyticsTracker: StoriesAnalyticsTracker,
  deepLinkChecker: StoryDeepLinkChecker,
  project: String
): StoriesUiComponent = InjectStoriesUiComponent(
        storiesRepository = storiesRepository,
        promoStoriesRepository = promoStoriesRepository,
        featureFlagProvider = featureFlagProvider,
        analyticsTracker = analyticsTracker,
        deepLinkChecker = deepLinkChecker,
        project = project,
    )
