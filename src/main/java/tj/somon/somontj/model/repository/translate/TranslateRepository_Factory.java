/*
 * Supplies TranslateRepository objects to Dagger by combining an ApiService with a
 * SchedulersProvider. Both come from providers stored once. get() resolves them and newInstance()
 * calls the constructor.
 */
package tj.somon.somontj.model.repository.translate;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.ApiService;

public final class TranslateRepository_Factory implements Factory<TranslateRepository> {
  public final Provider<ApiService> apiServiceProvider;

  /**
   * This provider yields the SchedulersProvider that newInstance() passes on as its schedulers
   * argument.
   */
  public final Provider<SchedulersProvider> schedulersProvider;

  public TranslateRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TranslateRepository get() {
    // The API service is resolved before the schedulers, and a new repository is returned on every
    // call.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }

  public static TranslateRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TranslateRepository_Factory(apiServiceProvider, schedulersProvider);
  }

  public static TranslateRepository newInstance(ApiService apiService,
      SchedulersProvider schedulers) {
    return new TranslateRepository(apiService, schedulers);
  }
}
