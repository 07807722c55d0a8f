/*
 * Concrete container that passes its six inputs up to the abstract base and fills in its abstract
 * properties. The three view-model getters call the base provide functions on every read. The
 * attribution store is cached once per component, so every viewer view model built from one
 * instance shares the same store.
 */
package com.syverix.stories.ui.di

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.PromoStoriesRepository
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.ui.StoryDeepLinkChecker
import com.syverix.stories.ui.carousel.StoriesCarouselViewModel
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import com.syverix.stories.ui.promo.PromoStoriesViewModel
import com.syverix.stories.ui.viewer.StoryCtaAttributionStore
import com.syverix.stories.ui.viewer.StoryViewerViewModel

import me.tatarka.inject.internal.LazyMap

public class InjectStoriesUiComponent(
    storiesRepository: StoriesRepository,
    promoStoriesRepository: PromoStoriesRepository,
    featureFlagProvider: StoriesFeatureFlagProvider,
    analyticsTracker: StoriesAnalyticsTracker,
    deepLinkChecker: StoryDeepLinkChecker,
    project: String,
) : StoriesUiComponent(
    storiesRepository = storiesRepository,
    promoStoriesRepository = promoStoriesRepository,
    featureFlagProvider = featureFlagProvider,
    analyticsTracker = analyticsTracker,
    deepLinkChecker = deepLinkChecker,
    project = project,
) {

  /**
   * Holds scoped instances keyed by a type-name string. The attribution store's key must stay the
   * same on every read, or a second store would be created.
   */
  public val _scoped: LazyMap = LazyMap()

  /**
   * This getter is not cached: each read builds four new use cases over the same repository and
   * returns a new view model, so callers should keep the instance they receive.
   */
  public override val carouselViewModel: StoriesCarouselViewModel
    get() = provideCarouselViewModel(
            getStoriesUseCase = provideGetStoriesUseCase(storiesRepository),
            getCachedStoriesUseCase = provideGetCachedStoriesUseCase(storiesRepository),
            getViewedStoryIdsUseCase = provideGetViewedStoryIdsUseCase(storiesRepository),
            markStoryViewedUseCase = provideMarkStoryViewedUseCase(storiesRepository),
            storiesRepository = storiesRepository,
            featureFlagProvider = featureFlagProvider,
            analyticsTracker = analyticsTracker,
            project = project,
        )

  /**
   * Each read yields a new view model, but all of them share the one scoped attribution store.
   */
  public override val viewerViewModel: StoryViewerViewModel
    get() = provideViewerViewModel(
            analyticsTracker = analyticsTracker,
            deepLinkChecker = deepLinkChecker,
            project = project,
            ctaAttributionStore = ctaAttributionStore,
        )

  /**
   * This getter is also rebuilt on every read, with a new promo use case each time.
   */
  public override val promoStoriesViewModel: PromoStoriesViewModel
    get() = providePromoStoriesViewModel(
            getPromoStoriesUseCase = provideGetPromoStoriesUseCase(promoStoriesRepository),
            analyticsTracker = analyticsTracker,
        )

  // Scoped: one instance per component, created on first access.
  public override val ctaAttributionStore: StoryCtaAttributionStore
    get() = _scoped.get("com.syverix.stories.ui.viewer.StoryCtaAttributionStore") { provideCtaAttributionStore() }
}
