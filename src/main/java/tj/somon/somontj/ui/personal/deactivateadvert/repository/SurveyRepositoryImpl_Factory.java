/*
 * Builds SurveyRepositoryImpl objects from a SurveyApiService provider and a SchedulersProvider
 * provider. A factory made by create keeps both providers. On each get it reads a value from each
 * provider and hands them to newInstance, which calls the repository constructor. Each call to get
 * produces a new repository, and this class caches nothing.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.retrofit.SurveyApiService;

public final class SurveyRepositoryImpl_Factory implements Factory<SurveyRepositoryImpl> {
  public final Provider<SurveyApiService> apiServiceProvider;

  /**
   * Holds a Provider of SchedulersProvider, not the schedulers themselves. The value is read only
   * when get runs.
   */
  public final Provider<SchedulersProvider> schedulersProvider;

  public SurveyRepositoryImpl_Factory(Provider<SurveyApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SurveyRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }

  public static SurveyRepositoryImpl_Factory create(
      Provider<SurveyApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SurveyRepositoryImpl_Factory(apiServiceProvider, schedulersProvider);
  }

  public static SurveyRepositoryImpl newInstance(SurveyApiService apiService,
      SchedulersProvider schedulers) {
    return new SurveyRepositoryImpl(apiService, schedulers);
  }
}
