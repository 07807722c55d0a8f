/*
 * Supplies AdFinalStepPresenter objects under Dagger's Factory interface, built from nine
 * providers. Besides the profile, category and common-repository dependencies, they cover
 * resources, feature toggles, settings, cities, schedulers and event tracking. The factory
 * captures the providers once, through the constructor or create. Each get() then resolves all
 * nine and passes them to newInstance, which calls the presenter constructor with new. So each
 * get() yields a distinct presenter, and whether its dependencies are shared is up to the
 * providers handed in.
 */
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

public final class AdFinalStepPresenter_Factory implements Factory<AdFinalStepPresenter> {
  /**
   * The provider fields are public and final and are assigned once. Their declaration order
   * mirrors both the constructor parameters and the argument list get() builds.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  /**
   * Assigns all nine providers as given, with no validation. A null provider surfaces as a
   * NullPointerException only when get() calls it.
   */
  public AdFinalStepPresenter_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdFinalStepPresenter get() {
    // The nine providers are resolved left to right, exactly once each per call. The first one
    // that throws aborts the call, so no later provider runs and no presenter is created.
    return newInstance(resourcesProvider.get(), featureToggleProvider.get(), profileInteractorProvider.get(), categoryInteractorProvider.get(), commonRepositoryProvider.get(), settingsInteractorProvider.get(), cityInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * A static alternative to the constructor that produces a new factory on every call.
   */
  public static AdFinalStepPresenter_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new AdFinalStepPresenter_Factory(resourcesProvider, featureToggleProvider, profileInteractorProvider, categoryInteractorProvider, commonRepositoryProvider, settingsInteractorProvider, cityInteractorProvider, schedulersProvider, eventTrackerProvider);
  }

  /**
   * Builds the presenter from nine concrete dependencies in the constructor's parameter order.
   * get() funnels through here, so direct and provider-based creation stay identical.
   */
  public static AdFinalStepPresenter newInstance(ResourcesProvider resourcesProvider,
      FeatureToggleProvider featureToggleProvider, ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, CommonRepository commonRepository,
      SettingsInteractor settingsInteractor, CityInteractor cityInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker) {
    return new AdFinalStepPresenter(resourcesProvider, featureToggleProvider, profileInteractor, categoryInteractor, commonRepository, settingsInteractor, cityInteractor, schedulersProvider, eventTracker);
  }
}
