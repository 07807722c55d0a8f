/*
 * Builds MenuViewModel instances from fifteen stored providers. create or the constructor captures
 * the providers, get pulls a value from each and passes them to newInstance, and newInstance calls
 * the view model constructor. Fourteen dependencies are resolved as soon as get runs. The profile
 * reviews repository is handed over as a Lazy, so it is only resolved when the view model first
 * asks for it. The factory holds nothing but the providers, so get can be called repeatedly.
 */
package tj.somon.somontj.ui.menu;

import com.syverix.core.providers.SystemProvider;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository;
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.aldenex.ResourcesProvider;
import com.aldenex.core.FileProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.interactor.menu.MenuInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class MenuViewModel_Factory {
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<DeviceInteractor> deviceInteractorProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<MenuInteractor> menuInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<PersonalRepository> personalRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SystemProvider> systemProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<FileProvider> fileProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Unlike the other fields, this provider is never queried directly in get. It is wrapped so the
   * repository is fetched only when the view model first uses it, and not at construction time.
   */
  public final Provider<ProfileReviewsRepository> profileReviewsRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is built until get runs.
   */
  public MenuViewModel_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SystemProvider> systemProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<FileProvider> fileProvider, Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ProfileReviewsRepository> profileReviewsRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.personalRepositoryProvider = personalRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.systemProvider = systemProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.fileProvider = fileProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.profileReviewsRepositoryProvider = profileReviewsRepositoryProvider;
  }

  /**
   * Every call constructs a separate MenuViewModel; the factory itself caches no view model or
   * dependency between calls.
   */
  public MenuViewModel get() {
    // Arguments are evaluated left to right, so the fourteen eager lookups run in constructor
    // order, and an exception from any one stops creation before newInstance. Whether repeated
    // calls receive shared or fresh dependency objects depends on how each provider is scoped.
    // DoubleCheck.lazy makes a new Lazy per call: its first get queries the provider once and
    // caches the result. Later gets on that Lazy return the cached value, but the cache belongs to
    // that one view model only.
    return newInstance(schedulersProvider.get(), profileInteractorProvider.get(), deviceInteractorProvider.get(), liteAdInteractorProvider.get(), menuInteractorProvider.get(), settingsInteractorProvider.get(), personalRepositoryProvider.get(), prefManagerProvider.get(), systemProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), fileProvider.get(), featureToggleProvider.get(), appPreferencesProvider.get(), DoubleCheck.lazy(profileReviewsRepositoryProvider));
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen providers in the same order and
   * returning a factory that wraps them unchanged.
   */
  public static MenuViewModel_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<MenuInteractor> menuInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PersonalRepository> personalRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<SystemProvider> systemProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<FileProvider> fileProvider, Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ProfileReviewsRepository> profileReviewsRepositoryProvider) {
    return new MenuViewModel_Factory(schedulersProvider, profileInteractorProvider, deviceInteractorProvider, liteAdInteractorProvider, menuInteractorProvider, settingsInteractorProvider, personalRepositoryProvider, prefManagerProvider, systemProvider, resourcesProvider, eventTrackerProvider, fileProvider, featureToggleProvider, appPreferencesProvider, profileReviewsRepositoryProvider);
  }

  /**
   * Builds a view model from values that are already resolved, with no providers involved, so
   * callers holding all dependencies can bypass get. Only the last argument stays deferred, as a
   * Lazy supplied by the caller. Each argument maps by position onto the MenuViewModel
   * constructor, so reordering parameters here must be mirrored in get and in that constructor.
   */
  public static MenuViewModel newInstance(SchedulersProvider schedulersProvider,
      ProfileInteractor profileInteractor, DeviceInteractor deviceInteractor,
      LiteAdInteractor liteAdInteractor, MenuInteractor menuInteractor,
      SettingsInteractor settingsInteractor, PersonalRepository personalRepository,
      PrefManager prefManager, SystemProvider systemProvider, ResourcesProvider resources,
      EventTracker eventTracker, FileProvider fileProvider,
      FeatureToggleProvider featureToggleProvider, AppPreferences appPreferences,
      Lazy<ProfileReviewsRepository> profileReviewsRepository) {
    return new MenuViewModel(schedulersProvider, profileInteractor, deviceInteractor, liteAdInteractor, menuInteractor, settingsInteractor, personalRepository, prefManager, systemProvider, resources, eventTracker, fileProvider, featureToggleProvider, appPreferences, profileReviewsRepository);
  }
}
