package tj.somon.somontj.presentation.createadvert.finalstep;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * All nine provider fields must be assigned before get() is called; an unset one causes a
 * NullPointerException.
 */
public final class AdFinalStepPresenter_Factory implements Factory<AdFinalStepPresenter> {
  public Provider<ResourcesProvider> resourcesProvider;

  public Provider<FeatureToggleProvider> featureToggleProvider;

  public Provider<ProfileInteractor> profileInteractorProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  public Provider<CommonRepository> commonRepositoryProvider;

  public Provider<SettingsInteractor> settingsInteractorProvider;

  public Provider<CityInteractor> cityInteractorProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<EventTracker> eventTrackerProvider;

  @Override
  public AdFinalStepPresenter get() {
    return newInstance(resourcesProvider.get(), featureToggleProvider.get(), profileInteractorProvider.get(), categoryInteractorProvider.get(), commonRepositoryProvider.get(), settingsInteractorProvider.get(), cityInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * The parameter order mirrors the constructor's. With nine distinct types, a swapped pair fails
   * to compile rather than passing the wrong dependency.
   */
  public static AdFinalStepPresenter newInstance(ResourcesProvider resourcesProvider,
      FeatureToggleProvider featureToggleProvider, ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, CommonRepository commonRepository,
      SettingsInteractor settingsInteractor, CityInteractor cityInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker) {
    return new AdFinalStepPresenter(resourcesProvider, featureToggleProvider, profileInteractor, categoryInteractor, commonRepository, settingsInteractor, cityInteractor, schedulersProvider, eventTracker);
  }
}
