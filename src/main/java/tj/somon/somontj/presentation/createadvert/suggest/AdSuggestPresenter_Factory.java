package tj.somon.somontj.presentation.createadvert.suggest;

import com.syverix.featuretoggles.FeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Creates a new AdSuggestPresenter on every get(). All four provider fields must be set first.
 */
public final class AdSuggestPresenter_Factory implements Factory<AdSuggestPresenter> {
  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  @Override
  public AdSuggestPresenter get() {
    // Providers are resolved left to right. If one throws, the later ones are skipped.
    return newInstance(commonRepositoryProvider.get(), eventTrackerProvider.get(), schedulersProvider.get(), featureToggleProvider.get());
  }

  public static AdSuggestPresenter newInstance(CommonRepository commonRepository,
      EventTracker eventTracker, SchedulersProvider schedulers,
      FeatureToggleProvider featureToggleProvider) {
    return new AdSuggestPresenter(commonRepository, eventTracker, schedulers, featureToggleProvider);
  }
}
