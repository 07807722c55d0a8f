/*
 * Supplies a SellerCabinetUiComponent by passing six dependencies to KmpSellerCabinetModule: the
 * seller cabinet repository, strings, analytics, feature toggles, loading-error strings and the
 * promotion recommendation tracker. Each dependency sits behind its own Provider, so none is
 * resolved until get() runs. get() resolves them all and hands them to the static provide method,
 * which calls the module object and rejects a null result.
 */
package tj.somon.somontj.di.module;

import com.aldenex.compose.LoadingErrorStrings;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker;
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics;
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider;
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the seller cabinet UI component.
 */
public final class KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory implements Factory<SellerCabinetUiComponent> {
  /**
   * Held as a Provider rather than as the value, so the repository is requested only when get()
   * runs.
   */
  public final Provider<SellerCabinetRepository> repositoryProvider;

  public final Provider<SellerCabinetStringProvider> stringProviderProvider;

  public final Provider<SellerCabinetAnalytics> analyticsProvider;

  public final Provider<FeatureToggleProvider> featureToggleProviderProvider;

  public final Provider<LoadingErrorStrings> loadingErrorStringsProvider;

  public final Provider<PromotionRecommendationAnalyticsTracker> recommendationAnalyticsProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not construct
   * any dependency.
   */
  public KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory(Provider<SellerCabinetRepository> repositoryProvider, Provider<SellerCabinetStringProvider> stringProviderProvider, Provider<SellerCabinetAnalytics> analyticsProvider, Provider<FeatureToggleProvider> featureToggleProviderProvider, Provider<LoadingErrorStrings> loadingErrorStringsProvider, Provider<PromotionRecommendationAnalyticsTracker> recommendationAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProviderProvider = featureToggleProviderProvider;
    this.loadingErrorStringsProvider = loadingErrorStringsProvider;
    this.recommendationAnalyticsProvider = recommendationAnalyticsProvider;
  }

  @Override
  public SellerCabinetUiComponent get() {
    // The providers are called left to right in parameter order. This factory holds no cached
    // component, so every get() asks all six providers again and calls the module again.
    return provideSellerCabinetUiComponent(repositoryProvider.get(), stringProviderProvider.get(), analyticsProvider.get(), featureToggleProviderProvider.get(), loadingErrorStringsProvider.get(), recommendationAnalyticsProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without resolving them, in the same order as
   * the constructor.
   */
  public static KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory create(Provider<SellerCabinetRepository> repositoryProvider, Provider<SellerCabinetStringProvider> stringProviderProvider, Provider<SellerCabinetAnalytics> analyticsProvider, Provider<FeatureToggleProvider> featureToggleProviderProvider, Provider<LoadingErrorStrings> loadingErrorStringsProvider, Provider<PromotionRecommendationAnalyticsTracker> recommendationAnalyticsProvider) {
    return new KmpSellerCabinetModule_ProvideSellerCabinetUiComponentFactory(repositoryProvider, stringProviderProvider, analyticsProvider, featureToggleProviderProvider, loadingErrorStringsProvider, recommendationAnalyticsProvider);
  }

  /**
   * Also callable directly with already resolved values. The module's result passes through
   * checkNotNullFromProvides, so a null return fails with a NullPointerException instead of
   * entering the graph.
   */
  public static SellerCabinetUiComponent provideSellerCabinetUiComponent(SellerCabinetRepository repository, SellerCabinetStringProvider stringProvider, SellerCabinetAnalytics analytics, FeatureToggleProvider featureToggleProvider, LoadingErrorStrings loadingErrorStrings, PromotionRecommendationAnalyticsTracker recommendationAnalytics) {
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetUiComponent(repository, stringProvider, analytics, featureToggleProvider, loadingErrorStrings, recommendationAnalytics));
  }
}
