/*
 * Builds settings view models by combining six dependencies drawn from providers with one value
 * supplied at call time, the current theme code. create and the constructor only capture the six
 * providers. get pulls a value from each provider on every call and forwards them, with the theme
 * code, to newInstance, which calls the view model constructor. SettingsViewModel_Factory_Impl
 * calls get, so the theme code passed to the assisted create(int) reaches the constructor
 * unchanged.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

import com.syverix.repository.emongolia.EmongoliaRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.PrefManager;

public final class SettingsViewModel_Factory {
  /**
   * Providers are stored instead of resolved values, so each dependency is fetched only when get
   * runs.
   */
  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<EmongoliaRepository> emongoliaRepositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsViewModel_Factory(Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.emongoliaRepositoryProvider = emongoliaRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves all six providers in declaration order and appends the caller's theme code. For
   * example, get(2) builds a view model with currentThemeCode 2. A provider that throws aborts the
   * build before the constructor runs.
   */
  public SettingsViewModel get(int currentThemeCode) {
    return newInstance(settingsInteractorProvider.get(), settingsRepositoryProvider.get(), profileInteractorProvider.get(), prefManagerProvider.get(), emongoliaRepositoryProvider.get(), dispatchersProvider.get(), currentThemeCode);
  }

  /**
   * Static equivalent of the constructor. Provider order must match the constructor's parameter
   * order, because the arguments are passed positionally.
   */
  public static SettingsViewModel_Factory create(Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsViewModel_Factory(settingsInteractorProvider, settingsRepositoryProvider, profileInteractorProvider, prefManagerProvider, emongoliaRepositoryProvider, dispatchersProvider);
  }

  /**
   * Builds a view model from already resolved dependencies without touching any provider; get
   * delegates here.
   */
  public static SettingsViewModel newInstance(SettingsInteractor settingsInteractor,
      SettingsRepository settingsRepository, ProfileInteractor profileInteractor,
      PrefManager prefManager, EmongoliaRepository emongoliaRepository,
      DispatcherProvider dispatchers, int currentThemeCode) {
    return new SettingsViewModel(settingsInteractor, settingsRepository, profileInteractor, prefManager, emongoliaRepository, dispatchers, currentThemeCode);
  }
}
