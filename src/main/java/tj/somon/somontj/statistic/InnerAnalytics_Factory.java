/*
 * Dagger factory for InnerAnalytics, built from the ApiService, a SettingsRepository and a
 * SchedulersProvider. The constructor and create just keep the three providers. get() reads them
 * in that order and passes the values to newInstance, which can also be called directly when the
 * dependencies are already at hand.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;

public final class InnerAnalytics_Factory implements Factory<InnerAnalytics> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public InnerAnalytics_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public InnerAnalytics get() {
    // Returns a fresh InnerAnalytics on every call, since the factory keeps no instance of its
    // own.
    return newInstance(apiServiceProvider.get(), settingsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static InnerAnalytics_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new InnerAnalytics_Factory(apiServiceProvider, settingsRepositoryProvider, schedulersProvider);
  }

  /**
   * The parameters mirror the InnerAnalytics constructor; all three types differ, so a swapped
   * argument would fail to compile rather than pass silently.
   */
  public static InnerAnalytics newInstance(ApiService apiService, SettingsRepository settingsRepository,
      SchedulersProvider schedulers) {
    return new InnerAnalytics(apiService, settingsRepository, schedulers);
  }
}
