/*
 * Dagger factory for AdFloorPlanPresenter. It holds one Provider per constructor dependency and
 * builds a presenter from them on each get call. create wraps the providers, and newInstance
 * builds a presenter from values already resolved, passing them in the constructor's order.
 */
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

public final class AdFloorPlanPresenter_Factory implements Factory<AdFloorPlanPresenter> {
  /**
   * One provider per presenter constructor parameter, kept for the factory's lifetime.
   */
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public AdFloorPlanPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AdFloorPlanPresenter get() {
    // Each provider is asked for its value at this call, so whether instances are shared between
    // presenters depends on the providers, not on this factory.
    return newInstance(profileInteractorProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  public static AdFloorPlanPresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    // Static entry point that stores the given providers in a new factory without reading any
    // value from them.
    return new AdFloorPlanPresenter_Factory(profileInteractorProvider, categoryInteractorProvider, schedulersProvider, resourcesProvider, commonRepositoryProvider, eventTrackerProvider, featureToggleProvider);
  }

  public static AdFloorPlanPresenter newInstance(ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, SchedulersProvider schedulers,
      ResourcesProvider resources, CommonRepository commonRepository, EventTracker eventTracker,
      FeatureToggleProvider featureToggleProvider) {
    // The arguments keep the constructor's order; resources is passed through like the others.
    return new AdFloorPlanPresenter(profileInteractor, categoryInteractor, schedulers, resources, commonRepository, eventTracker, featureToggleProvider);
  }
}
