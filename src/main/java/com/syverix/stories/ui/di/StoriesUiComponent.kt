/*
 * Abstract dependency graph for the stories UI. The six constructor inputs are exposed as public
 * properties, and the provide functions turn them into use cases and view models. The abstract
 * view-model and store properties are left to a subclass, which decides what gets cached. The
 * provide functions hold no state and return a new object on every call, and each use case wraps
 * whichever repository is passed in as an argument.
 */
package com.syverix.stories.ui.di

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.PromoStoriesRepository
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.domain.usecase.GetCachedStoriesUseCase
import com.syverix.stories.domain.usecase.GetPromoStoriesUseCase
import com.syverix.stories.domain.usecase.GetStoriesUseCase
import com.syverix.stories.domain.usecase.GetViewedStoryIdsUseCase
import com.syverix.stories.domain.usecase.MarkStoryViewedUseCase
import com.syverix.stories.ui.StoryDeepLinkChecker
import com.syverix.stories.ui.carousel.StoriesCarouselViewModel
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import com.syverix.stories.ui.promo.PromoStoriesViewModel
import com.syverix.stories.ui.viewer.StoryCtaAttributionStore
import com.syverix.stories.ui.viewer.StoryViewerViewModel

/**
 * These properties are public so that a subclass's getters can pass them into the provide
 * functions.
 */
public abstract class StoriesUiComponent(
  public val storiesRepository: StoriesRepository,
  public val promoStoriesRepository: PromoStoriesRepository,
  public val featureFlagProvider: StoriesFeatureFlagProvider,
  public val analyticsTracker: StoriesAnalyticsTracker,
  public val deepLinkChecker: StoryDeepLinkChecker,
  public val project: String
) {

  /**
   * The subclass decides the scope of this store. The viewer view model receives it, so a single
   * instance per component shares attribution across viewers.
   */
  public abstract val ctaAttributionStore: StoryCtaAttributionStore

  /**
   * Returns a new store on each call, so scoping depends on the subclass caching the result.
   */
  public fun provideCtaAttributionStore(): StoryCtaAttributionStore = StoryCtaAttributionStore()

  /**
   * Each use-case provider wraps whatever repository it is given, and no instance is reused
   * between calls.
   */
  public fun provideGetStoriesUseCase(repository: StoriesRepository): GetStoriesUseCase {
    return GetStoriesUseCase(repository)
  }

  public fun provideGetCachedStoriesUseCase(repository: StoriesRepository): GetCachedStoriesUseCase {
    return GetCachedStoriesUseCase(repository)
  }

  public fun provideGetViewedStoryIdsUseCase(repository: StoriesRepository): GetViewedStoryIdsUseCase {
    return GetViewedStoryIdsUseCase(repository)
  }

  public fun provideMarkStoryViewedUseCase(repository: StoriesRepository): MarkStoryViewedUseCase {
    return MarkStoryViewedUseCase(repository)
  }

  public abstract val carouselViewModel: StoriesCarouselViewModel

  /**
   * The carousel receives the four use cases and also the raw repository, plus the feature flag,
   * the tracker and the project.
   */
  public fun provideCarouselViewModel(
    getStoriesUseCase: GetStoriesUseCase,
    getCachedStoriesUseCase: GetCachedStoriesUseCase,
    getViewedStoryIdsUseCase: GetViewedStoryIdsUseCase,
    markStoryViewedUseCase: MarkStoryViewedUseCase,
    storiesRepository: StoriesRepository,
    featureFlagProvider: StoriesFeatureFlagProvider,
    analyticsTracker: StoriesAnalyticsTracker,
    project: String
  ): StoriesCarouselViewModel {
    return StoriesCarouselViewModel(
          getStoriesUseCase = getStoriesUseCase,
          getCachedStoriesUseCase = getCachedStoriesUseCase,
          getViewedStoryIdsUseCase = getViewedStoryIdsUseCase,
          markStoryViewedUseCase = markStoryViewedUseCase,
          storiesRepository = storiesRepository,
          featureFlagProvider = featureFlagProvider,
          analyticsTracker = analyticsTracker,
          project = project,
        )
  }

  public abstract val viewerViewModel: StoryViewerViewModel

  /**
   * The store is passed in rather than built here, so the caller can hand every viewer the same
   * scoped instance.
   */
  public fun provideViewerViewModel(
    analyticsTracker: StoriesAnalyticsTracker,
    deepLinkChecker: StoryDeepLinkChecker,
    project: String,
    ctaAttributionStore: StoryCtaAttributionStore
  ): StoryViewerViewModel {
    return StoryViewerViewModel(
          analyticsTracker = analyticsTracker,
          deepLinkChecker = deepLinkChecker,
          project = project,
          ctaAttributionStore = ctaAttributionStore,
        )
  }

  public fun provideGetPromoStoriesUseCase(repository: PromoStoriesRepository): GetPromoStoriesUseCase {
    return GetPromoStoriesUseCase(repository)
  }

  public abstract val promoStoriesViewModel: PromoStoriesViewModel

  /**
   * The promo view model needs only the promo use case and the tracker, not the deep-link checker
   * or the project.
   */
  public fun providePromoStoriesViewModel(getPromoStoriesUseCase: GetPromoStoriesUseCase,
      analyticsTracker: StoriesAnalyticsTracker): PromoStoriesViewModel
      {
    return PromoStoriesViewModel(
          getPromoStoriesUseCase = getPromoStoriesUseCase,
          analyticsTracker = analyticsTracker,
        )
  }
}
