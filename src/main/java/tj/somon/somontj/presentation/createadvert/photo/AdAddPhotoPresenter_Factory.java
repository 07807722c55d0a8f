/*
 * Builds AdAddPhotoPresenter for Dagger from nine dependencies, each held as a Provider. Each
 * get() call pulls a value from every provider and passes them, in constructor order, to
 * newInstance, so one factory can produce many presenters. create wraps a set of providers into a
 * factory, and newInstance calls the constructor directly for callers that already hold the
 * dependencies.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdAddPhotoPresenter_Factory implements Factory<AdAddPhotoPresenter> {
  /**
   * The provider fields keep the same order as the presenter's constructor parameters.
   */
  public final Provider<AdvertInteractor> adInteractorProvider;

  public final Provider<ProfileInteractor> interactorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  /**
   * Only stores the providers; nothing is requested from them until get() runs.
   */
  public AdAddPhotoPresenter_Factory(Provider<AdvertInteractor> adInteractorProvider,
      Provider<ProfileInteractor> interactorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.adInteractorProvider = adInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public AdAddPhotoPresenter get() {
    // Providers are read on every call, so whether a dependency is shared or fresh is decided by
    // its provider, not by this factory.
    return newInstance(adInteractorProvider.get(), interactorProvider.get(), categoryInteractorProvider.get(), settingsInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  /**
   * Static entry point that wraps the nine providers into a new factory without resolving any of
   * them.
   */
  public static AdAddPhotoPresenter_Factory create(Provider<AdvertInteractor> adInteractorProvider,
      Provider<ProfileInteractor> interactorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new AdAddPhotoPresenter_Factory(adInteractorProvider, interactorProvider, categoryInteractorProvider, settingsInteractorProvider, schedulersProvider, resourcesProvider, commonRepositoryProvider, eventTrackerProvider, featureToggleProvider);
  }

  /**
   * Argument order must match the presenter's constructor: advert interactor, profile interactor,
   * category interactor, settings interactor, schedulers, resources, repository, event tracker,
   * feature toggles.
   */
  public static AdAddPhotoPresenter newInstance(AdvertInteractor adInteractor,
      ProfileInteractor interactor, CategoryInteractor categoryInteractor,
      SettingsInteractor settingsInteractor, SchedulersProvider schedulers,
      ResourcesProvider resources, CommonRepository commonRepository, EventTracker eventTracker,
      FeatureToggleProvider featureToggleProvider) {
    return new AdAddPhotoPresenter(adInteractor, interactor, categoryInteractor, settingsInteractor, schedulers, resources, commonRepository, eventTracker, featureToggleProvider);
  }
}
