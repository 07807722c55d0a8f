/*
 * Supplies NotificationViewModel instances to the injection graph. create() wraps a repository
 * provider, get() takes one repository from that provider per call, and newInstance() passes it to
 * the view model's constructor.
 */
package tj.somon.somontj.ui.settings.presentation.notification;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;

/**
 * Builds NotificationViewModel from a repository provider. The provider is read on each get(), not
 * at construction.
 */
public final class NotificationViewModel_Factory {
  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public NotificationViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public NotificationViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NotificationViewModel_Factory(settingsRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model without any provider.
   */
  public static NotificationViewModel newInstance(SettingsRepository settingsRepository) {
    return new NotificationViewModel(settingsRepository);
  }
}
