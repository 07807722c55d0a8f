/*
 * Creates SelectLanguageViewModel instances from a caller-supplied language string plus four
 * dependencies: preferences, settings repository, schedulers and server time. get resolves each
 * provider at call time and appends the language as the last argument to newInstance. newInstance
 * only forwards everything to the constructor. create is a static equivalent of the constructor.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage;

import com.syverix.core.network.providers.ServerTimeProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class SelectLanguageViewModel_Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ServerTimeProvider> serverTimeProvider;

  public SelectLanguageViewModel_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  /**
   * The language goes last here, unlike the topic in TopicViewModel_Factory, which goes first.
   * Nothing checks the string, so whatever the caller passes, null included, reaches the view
   * model unchanged.
   */
  public SelectLanguageViewModel get(String language) {
    return newInstance(prefManagerProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get(), serverTimeProvider.get(), language);
  }

  public static SelectLanguageViewModel_Factory create(
      Provider<PrefManager> prefManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    return new SelectLanguageViewModel_Factory(prefManagerProvider, settingsRepositoryProvider, schedulersProvider, serverTimeProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies and the language build a view model
   * without providers.
   */
  public static SelectLanguageViewModel newInstance(PrefManager prefManager,
      SettingsRepository settingsRepository, SchedulersProvider schedulers,
      ServerTimeProvider serverTimeProvider, String language) {
    return new SelectLanguageViewModel(prefManager, settingsRepository, schedulers, serverTimeProvider, language);
  }
}
