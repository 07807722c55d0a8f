/*
 * Supplies TranslateViewModel instances built from five providers: translation and settings
 * repositories, schedulers, a resources source and the event tracker. Each get call resolves all
 * five and constructs a new view model, so nothing is cached here.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.repository.translate.TranslateRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class TranslateViewModel_Factory implements Factory<TranslateViewModel> {
  /**
   * Each field holds a provider, not a resolved value, so dependencies are looked up only when get
   * runs.
   */
  public final Provider<TranslateRepository> translateRepositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public TranslateViewModel_Factory(Provider<TranslateRepository> translateRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public TranslateViewModel get() {
    return newInstance(translateRepositoryProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get(), resourcesProvider.get(), eventTrackerProvider.get());
  }

  public static TranslateViewModel_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new TranslateViewModel_Factory(translateRepositoryProvider, settingsRepositoryProvider, schedulersProvider, resourcesProvider, eventTrackerProvider);
  }

  /**
   * The shorter parameter names schedulers and resources receive the values from
   * schedulersProvider and resourcesProvider.
   */
  public static TranslateViewModel newInstance(TranslateRepository translateRepository,
      SettingsRepository settingsRepository, SchedulersProvider schedulers,
      ResourcesProvider resources, EventTracker eventTracker) {
    return new TranslateViewModel(translateRepository, settingsRepository, schedulers, resources, eventTracker);
  }
}
