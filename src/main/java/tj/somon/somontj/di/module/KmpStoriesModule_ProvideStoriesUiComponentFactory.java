/*
 * Supplies a StoriesUiComponent from five inputs: the stories and promo stories repositories, the
 * feature flag provider, the analytics tracker and a deep-link checker. Four of these, the two
 * repositories, the flag provider and the tracker, are the types the other KmpStoriesModule
 * factories produce; the deep-link checker is not. get() resolves all five inputs and passes them
 * to the static provide method, which calls the module object and rejects a null result.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker;
import com.syverix.stories.domain.repository.PromoStoriesRepository;
import com.syverix.stories.domain.repository.StoriesRepository;
import com.syverix.stories.ui.StoryDeepLinkChecker;
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider;
import com.syverix.stories.ui.di.StoriesUiComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the stories UI component.
 */
public final class KmpStoriesModule_ProvideStoriesUiComponentFactory implements Factory<StoriesUiComponent> {
  /**
   * Held as a Provider so the repository is requested only when get() runs.
   */
  public final Provider<StoriesRepository> storiesRepositoryProvider;

  public final Provider<PromoStoriesRepository> promoStoriesRepositoryProvider;

  public final Provider<StoriesFeatureFlagProvider> featureFlagProviderProvider;

  public final Provider<StoriesAnalyticsTracker> analyticsTrackerProvider;

  public final Provider<StoryDeepLinkChecker> storiesDeepLinkCheckerProvider;

  /**
   * Stores the five providers without calling any of them.
   */
  public KmpStoriesModule_ProvideStoriesUiComponentFactory(Provider<StoriesRepository> storiesRepositoryProvider, Provider<PromoStoriesRepository> promoStoriesRepositoryProvider, Provider<StoriesFeatureFlagProvider> featureFlagProviderProvider, Provider<StoriesAnalyticsTracker> analyticsTrackerProvider, Provider<StoryDeepLinkChecker> storiesDeepLinkCheckerProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.promoStoriesRepositoryProvider = promoStoriesRepositoryProvider;
    this.featureFlagProviderProvider = featureFlagProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storiesDeepLinkCheckerProvider = storiesDeepLinkCheckerProvider;
  }

  @Override
  public StoriesUiComponent get() {
    // Providers are called in parameter order, with the repositories first and the deep-link
    // checker last. No component is cached, so every get() builds a new one through the module.
    return provideStoriesUiComponent(storiesRepositoryProvider.get(), promoStoriesRepositoryProvider.get(), featureFlagProviderProvider.get(), analyticsTrackerProvider.get(), storiesDeepLinkCheckerProvider.get());
  }

  /**
   * Static entry point that takes the same five providers in constructor order.
   */
  public static KmpStoriesModule_ProvideStoriesUiComponentFactory create(Provider<StoriesRepository> storiesRepositoryProvider, Provider<PromoStoriesRepository> promoStoriesRepositoryProvider, Provider<StoriesFeatureFlagProvider> featureFlagProviderProvider, Provider<StoriesAnalyticsTracker> analyticsTrackerProvider, Provider<StoryDeepLinkChecker> storiesDeepLinkCheckerProvider) {
    return new KmpStoriesModule_ProvideStoriesUiComponentFactory(storiesRepositoryProvider, promoStoriesRepositoryProvider, featureFlagProviderProvider, analyticsTrackerProvider, storiesDeepLinkCheckerProvider);
  }

  /**
   * Callable directly with resolved inputs; a null result from the module throws
   * NullPointerException.
   */
  public static StoriesUiComponent provideStoriesUiComponent(StoriesRepository storiesRepository, PromoStoriesRepository promoStoriesRepository, StoriesFeatureFlagProvider featureFlagProvider, StoriesAnalyticsTracker analyticsTracker, StoryDeepLinkChecker storiesDeepLinkChecker) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesUiComponent(storiesRepository, promoStoriesRepository, featureFlagProvider, analyticsTracker, storiesDeepLinkChecker));
  }
}
