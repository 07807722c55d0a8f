/*
 * Builds VerifyDeleteCodeViewModel instances from a SettingsRepository provider that it holds. get
 * resolves the provider anew on each call and passes the result to newInstance, which only calls
 * the constructor. create is a static shortcut for the constructor.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

public final class VerifyDeleteCodeViewModel_Factory {
  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public VerifyDeleteCodeViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public VerifyDeleteCodeViewModel get() {
    // Each call builds a separate view model, so no view model instance is shared between callers
    // here.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static VerifyDeleteCodeViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new VerifyDeleteCodeViewModel_Factory(settingsRepositoryProvider);
  }

  public static VerifyDeleteCodeViewModel newInstance(SettingsRepository settingsRepository) {
    return new VerifyDeleteCodeViewModel(settingsRepository);
  }
}
