/*
 * Builds AddNewPhoneViewModel instances from a settings repository provider. Each get() asks the
 * provider for a repository and passes it to the constructor.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

public final class AddNewPhoneViewModel_Factory {
  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddNewPhoneViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public AddNewPhoneViewModel get() {
    // Returns a new view model on every call; whether the repository is shared between them
    // depends on the provider.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static AddNewPhoneViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddNewPhoneViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Builds the view model directly, without a provider, when a repository is already at hand.
   */
  public static AddNewPhoneViewModel newInstance(SettingsRepository settingsRepository) {
    return new AddNewPhoneViewModel(settingsRepository);
  }
}
