package tj.somon.somontj.presentation.createadvert.floorplan;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Builds AdFloorPlanPresenter from one provider per constructor argument, in constructor order.
 */
public final class AdFloorPlanPresenter_Factory implements Factory<AdFloorPlanPresenter> {
  public Provider<ProfileInteractor> profileInteractorProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<ResourcesProvider> resourcesProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  @Override
  public AdFloorPlanPresenter get() {
    // Each call asks every provider again and returns a new presenter.
    return newInstance(profileInteractorProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  public static AdFloorPlanPresenter newInstance(ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, SchedulersProvider schedulers,
      ResourcesProvider resources, CommonRepository commonRepository, EventTracker eventTracker,
      FeatureToggleProvider featureToggleProvider) {
    // ResourcesProvider is passed along, although the presenter constructor does not forward it to
    // the base class.
    return new AdFloorPlanPresenter(profileInteractor, categoryInteractor, schedulers, resources, commonRepository, eventTracker, featureToggleProvider);
  }
}
