/*
 * Builds VerifyPhoneViewModel instances from a settings repository provider. Each get() asks the
 * provider for a repository and passes it to the constructor.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

public final class VerifyPhoneViewModel_Factory {
  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public VerifyPhoneViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Returns a new view model on every call; whether the repository is shared between them depends
   * on the provider.
   */
  public VerifyPhoneViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static VerifyPhoneViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new VerifyPhoneViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Builds the view model directly, without a provider, when a repository is already at hand.
   */
  public static VerifyPhoneViewModel newInstance(SettingsRepository settingsRepository) {
    return new VerifyPhoneViewModel(settingsRepository);
  }
}
