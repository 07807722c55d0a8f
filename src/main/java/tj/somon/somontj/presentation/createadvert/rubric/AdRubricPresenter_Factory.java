/*
 * Builds AdRubricPresenter instances from seven Providers. The constructor and the static create
 * only store the providers. get resolves every provider anew and passes the values to newInstance,
 * which calls the presenter constructor. The parameter order here is not the one
 * AdPricePresenter_Factory uses: resources come first and feature toggles last. Each factory's
 * argument list must therefore be read against its own presenter constructor.
 */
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
 * Creates a new AdRubricPresenter on every get().
 */
public final class AdRubricPresenter_Factory implements Factory<AdRubricPresenter> {
  /**
   * adInteractorProvider supplies the AdvertInteractor that newInstance receives as adInteractor.
   * In the same way, resourcesProvider becomes the resources argument.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<AdvertInteractor> adInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  /**
   * Holds a Provider whose get returns the FeatureToggleProvider, which the presenter receives as
   * its last argument.
   */
  public final Provider<FeatureToggleProvider> featureToggleProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public AdRubricPresenter_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Resolves the seven providers in field order, once per call. Each call therefore yields a
   * separate presenter, even when the providers hand back shared instances.
   */
  @Override
  public AdRubricPresenter get() {
    return newInstance(resourcesProvider.get(), adInteractorProvider.get(), eventTrackerProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get(), featureToggleProvider.get());
  }

  /**
   * Same effect as calling the constructor directly.
   */
  public static AdRubricPresenter_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<AdvertInteractor> adInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AdRubricPresenter_Factory(resourcesProvider, adInteractorProvider, eventTrackerProvider, profileInteractorProvider, schedulersProvider, commonRepositoryProvider, featureToggleProvider);
  }

  /**
   * Goes straight from instances to a presenter without the providers. The argument order matches
   * the order get uses.
   */
  public static AdRubricPresenter newInstance(ResourcesProvider resources,
      AdvertInteractor adInteractor, EventTracker eventTracker,
      ProfileInteractor profileInteractor, SchedulersProvider schedulers,
      CommonRepository commonRepository, FeatureToggleProvider featureToggleProvider) {
    return new AdRubricPresenter(resources, adInteractor, eventTracker, profileInteractor, schedulers, commonRepository, featureToggleProvider);
  }
}
