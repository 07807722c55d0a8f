package tj.somon.somontj.presentation.createadvert.rubric;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Creates a new AdRubricPresenter on every get(). All seven provider fields must be set before
 * that, because each one is dereferenced.
 */
public final class AdRubricPresenter_Factory implements Factory<AdRubricPresenter> {
  public Provider<ResourcesProvider> resourcesProvider;

  public Provider<AdvertInteractor> adInteractorProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<ProfileInteractor> profileInteractorProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  @Override
  public AdRubricPresenter get() {
    // Providers are resolved left to right. If one throws, the later ones are skipped and nothing
    // is built.
    return newInstance(resourcesProvider.get(), adInteractorProvider.get(), eventTrackerProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static AdRubricPresenter newInstance(ResourcesProvider resources,
      AdvertInteractor adInteractor, EventTracker eventTracker,
      ProfileInteractor profileInteractor, SchedulersProvider schedulers,
      CommonRepository commonRepository, FeatureToggleProvider featureToggleProvider) {
    return new AdRubricPresenter(resources, adInteractor, eventTracker, profileInteractor, schedulers, commonRepository, featureToggleProvider);
  }
}
