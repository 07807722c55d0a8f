/*
 * Builds AdImeiPresenter instances for Dagger from three providers: a common repository, an event
 * tracker and a feature toggle provider. The constructor and create only store the providers.
 * Nothing is resolved until get, which pulls one value from each provider and passes them to
 * newInstance. newInstance takes ready values and calls the presenter constructor directly.
 */
package tj.somon.somontj.presentation.createadvert.imei;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class AdImeiPresenter_Factory implements Factory<AdImeiPresenter> {
  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public AdImeiPresenter_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AdImeiPresenter get() {
    // Providers are resolved in constructor-argument order, and each call builds a new presenter.
    // The dependencies themselves may still be shared between presenters if their bindings are
    // scoped.
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  public static AdImeiPresenter_Factory create(Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AdImeiPresenter_Factory(commonRepositoryProvider, eventTrackerProvider, featureToggleProvider);
  }

  public static AdImeiPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker, FeatureToggleProvider featureToggleProvider) {
    return new AdImeiPresenter(commonRepository, eventTracker, featureToggleProvider);
  }
}
