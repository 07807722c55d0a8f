/*
 * Builds AdminChatViewModel instances for Dagger from four providers: preferences, a chat message
 * factory, a settings repository and schedulers. The providers are stored once, through the
 * constructor or create. Each get call then pulls a value from every provider and passes them to
 * newInstance, which calls the view model's constructor in the same argument order.
 */
package tj.somon.somontj.ui.chat;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;

public final class AdminChatViewModel_Factory implements Factory<AdminChatViewModel> {
  public final Provider<PrefManager> preferencesProvider;

  public final Provider<ChatMessageFactory> messageFactoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public AdminChatViewModel_Factory(Provider<PrefManager> preferencesProvider,
      Provider<ChatMessageFactory> messageFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.messageFactoryProvider = messageFactoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AdminChatViewModel get() {
    // Dependencies are fetched on every call, so no view model is cached here. Whether a provider
    // hands back a shared object depends on its own binding.
    return newInstance(preferencesProvider.get(), messageFactoryProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static AdminChatViewModel_Factory create(
      Provider<PrefManager> preferencesProvider,
      Provider<ChatMessageFactory> messageFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new AdminChatViewModel_Factory(preferencesProvider, messageFactoryProvider, settingsRepositoryProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without going
   * through providers.
   */
  public static AdminChatViewModel newInstance(PrefManager preferences,
      ChatMessageFactory messageFactory, SettingsRepository settingsRepository,
      SchedulersProvider schedulers) {
    return new AdminChatViewModel(preferences, messageFactory, settingsRepository, schedulers);
  }
}
