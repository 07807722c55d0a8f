/*
 * Builds ChatViewModel instances from nine injected providers plus a ChatInfo passed on each call.
 * The providers cover preferences, message factory, the chat, category, emongolia and settings
 * repositories, event tracker, schedulers and dispatchers. get resolves every provider on each
 * call and appends the caller's ChatInfo as the last constructor argument. Unlike
 * ChatMessageFactory_Factory, it does not implement Factory, since its get requires an argument.
 * ChatViewModel_Factory_Impl wraps it to serve ChatViewModel.Factory.create(ChatInfo).
 */
package tj.somon.somontj.ui.chat.user;

import com.syverix.repository.emongolia.EmongoliaRepository;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.repository.chat.ChatRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.chat.common.ChatInfo;
import tj.somon.somontj.ui.chat.common.ChatMessageFactory;

public final class ChatViewModel_Factory {
  /**
   * Held as providers so that values are looked up on each get call rather than when this factory
   * is constructed.
   */
  public final Provider<PrefManager> preferencesProvider;

  public final Provider<ChatMessageFactory> messageFactoryProvider;

  public final Provider<ChatRepository> chatRepositoryProvider;

  public final Provider<CategoryRepository> categoryRepositoryProvider;

  public final Provider<EmongoliaRepository> emongoliaRepositoryProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Passed alongside schedulersProvider; the view model receives both the SchedulersProvider and
   * the DispatcherProvider.
   */
  public final Provider<DispatcherProvider> dispatchersProvider;

  public ChatViewModel_Factory(Provider<PrefManager> preferencesProvider,
      Provider<ChatMessageFactory> messageFactoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.messageFactoryProvider = messageFactoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.emongoliaRepositoryProvider = emongoliaRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * data does not come from Dagger and is forwarded unchanged as the tenth argument, after
   * dispatchers. Calling get twice with the same ChatInfo yields two separate view models with
   * freshly resolved dependencies.
   */
  public ChatViewModel get(ChatInfo data) {
    return newInstance(preferencesProvider.get(), messageFactoryProvider.get(), chatRepositoryProvider.get(), categoryRepositoryProvider.get(), emongoliaRepositoryProvider.get(), settingsRepositoryProvider.get(), eventTrackerProvider.get(), schedulersProvider.get(), dispatchersProvider.get(), data);
  }

  /**
   * Static equivalent of the constructor, used by the generated component; arguments keep the same
   * order as the fields.
   */
  public static ChatViewModel_Factory create(Provider<PrefManager> preferencesProvider,
      Provider<ChatMessageFactory> messageFactoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<EmongoliaRepository> emongoliaRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ChatViewModel_Factory(preferencesProvider, messageFactoryProvider, chatRepositoryProvider, categoryRepositoryProvider, emongoliaRepositoryProvider, settingsRepositoryProvider, eventTrackerProvider, schedulersProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the ChatViewModel constructor exactly, with data last. It bypasses
   * the providers, so every value is used as given.
   */
  public static ChatViewModel newInstance(PrefManager preferences, ChatMessageFactory messageFactory,
      ChatRepository chatRepository, CategoryRepository categoryRepository,
      EmongoliaRepository emongoliaRepository, SettingsRepository settingsRepository,
      EventTracker eventTracker, SchedulersProvider schedulers, DispatcherProvider dispatchers,
      ChatInfo data) {
    return new ChatViewModel(preferences, messageFactory, chatRepository, categoryRepository, emongoliaRepository, settingsRepository, eventTracker, schedulers, dispatchers, data);
  }
}
