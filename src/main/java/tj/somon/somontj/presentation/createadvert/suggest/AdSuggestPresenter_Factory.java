/*
 * Builds AdSuggestPresenter instances from four Providers: a CommonRepository, an EventTracker, a
 * SchedulersProvider and a FeatureToggleProvider. The constructor and create only store them. get
 * resolves all four in that order and passes the results through newInstance to the presenter
 * constructor, so every get yields a new presenter.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Creates a new AdSuggestPresenter on every get().
 */
public final class AdSuggestPresenter_Factory implements Factory<AdSuggestPresenter> {
  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  /**
   * Stores the providers without resolving any, so building the factory creates none of the
   * dependencies.
   */
  public AdSuggestPresenter_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.schedulersProvider = schedulersProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * If any provider's get throws, the exception propagates and no presenter is returned.
   */
  @Override
  public AdSuggestPresenter get() {
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get(), schedulersProvider.get(), featureToggleProvider.get());
  }

  public static AdSuggestPresenter_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AdSuggestPresenter_Factory(commonRepositoryProvider, eventTrackerProvider, schedulersProvider, featureToggleProvider);
  }

  /**
   * Takes ready instances and forwards them unchanged, in the same order, for callers that already
   * hold them.
   */
  public static AdSuggestPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker, SchedulersProvider schedulers,
      FeatureToggleProvider featureToggleProvider) {
    return new AdSuggestPresenter(commonRepository, eventTracker, schedulers, featureToggleProvider);
  }
}
