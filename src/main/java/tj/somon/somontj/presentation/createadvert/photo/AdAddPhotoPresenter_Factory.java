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

/**
 * Dagger factory for the photo presenter. Each get call builds a new presenter instead of reusing
 * one.
 */
public final class AdAddPhotoPresenter_Factory implements Factory<AdAddPhotoPresenter> {
  public Provider<AdvertInteractor> adInteractorProvider;

  public Provider<ProfileInteractor> interactorProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<SettingsInteractor> settingsInteractorProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<ResourcesProvider> resourcesProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<EventTracker> eventTrackerProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  @Override
  public AdAddPhotoPresenter get() {
    // Pulls one instance from every provider in constructor parameter order.
    return newInstance(adInteractorProvider.get(), interactorProvider.get(), categoryInteractorProvider.get(), settingsInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get(), featureToggleProvider.get());
  }

  /**
   * Builds the presenter directly. The argument order must match the AdAddPhotoPresenter
   * constructor, because swapping two arguments of the same type would still compile.
   */
  public static AdAddPhotoPresenter newInstance(AdvertInteractor adInteractor,
      ProfileInteractor interactor, CategoryInteractor categoryInteractor,
      SettingsInteractor settingsInteractor, SchedulersProvider schedulers,
      ResourcesProvider resources, CommonRepository commonRepository, EventTracker eventTracker,
      FeatureToggleProvider featureToggleProvider) {
    return new AdAddPhotoPresenter(adInteractor, interactor, categoryInteractor, settingsInteractor, schedulers, resources, commonRepository, eventTracker, featureToggleProvider);
  }
}
