/*
 * Supplies a PublishPromoUiComponent to the dependency graph by combining four inputs: a
 * PublishPromoRepository, a PublishPromoAnalyticsImpl, LoadingErrorStrings and a PromoPriceFormat.
 * get() reads all four providers and forwards them to the static helper, which calls
 * KmpPublishPromoModule.INSTANCE. The repository and price format types match what the repository
 * and price format factories of this package yield.
 */
package tj.somon.somontj.di.module;

import com.aldenex.compose.LoadingErrorStrings;
import com.syverix.publishpromo.domain.repository.PublishPromoRepository;
import com.syverix.publishpromo.ui.PromoPriceFormat;
import com.syverix.publishpromo.ui.di.PublishPromoUiComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the publish promo UI component.
 */
public final class KmpPublishPromoModule_ProvidePublishPromoUiComponentFactory implements Factory<PublishPromoUiComponent> {
  /**
   * Repository the UI component is built over.
   */
  public final Provider<PublishPromoRepository> repositoryProvider;

  /**
   * Analytics is typed as PublishPromoAnalyticsImpl here, so replacing it with another type
   * changes the constructor, create() and the static helper as well.
   */
  public final Provider<PublishPromoAnalyticsImpl> analyticsProvider;

  /**
   * Texts for loading and error states handed to the component.
   */
  public final Provider<LoadingErrorStrings> loadingErrorStringsProvider;

  /**
   * Price format handed to the component as the last argument.
   */
  public final Provider<PromoPriceFormat> priceFormatProvider;

  public KmpPublishPromoModule_ProvidePublishPromoUiComponentFactory(Provider<PublishPromoRepository> repositoryProvider, Provider<PublishPromoAnalyticsImpl> analyticsProvider, Provider<LoadingErrorStrings> loadingErrorStringsProvider, Provider<PromoPriceFormat> priceFormatProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.loadingErrorStringsProvider = loadingErrorStringsProvider;
    this.priceFormatProvider = priceFormatProvider;
  }

  @Override
  public PublishPromoUiComponent get() {
    // Providers are read in constructor order (repository, analytics, strings, format), and each
    // call builds through the module again.
    return providePublishPromoUiComponent(repositoryProvider.get(), analyticsProvider.get(), loadingErrorStringsProvider.get(), priceFormatProvider.get());
  }

  public static KmpPublishPromoModule_ProvidePublishPromoUiComponentFactory create(Provider<PublishPromoRepository> repositoryProvider, Provider<PublishPromoAnalyticsImpl> analyticsProvider, Provider<LoadingErrorStrings> loadingErrorStringsProvider, Provider<PromoPriceFormat> priceFormatProvider) {
    return new KmpPublishPromoModule_ProvidePublishPromoUiComponentFactory(repositoryProvider, analyticsProvider, loadingErrorStringsProvider, priceFormatProvider);
  }

  public static PublishPromoUiComponent providePublishPromoUiComponent(PublishPromoRepository repository, PublishPromoAnalyticsImpl analytics, LoadingErrorStrings loadingErrorStrings, PromoPriceFormat priceFormat) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(KmpPublishPromoModule.INSTANCE.providePublishPromoUiComponent(repository, analytics, loadingErrorStrings, priceFormat));
  }
}
