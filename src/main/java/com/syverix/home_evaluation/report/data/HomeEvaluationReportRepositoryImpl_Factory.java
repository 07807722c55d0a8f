/*
 * Supplies HomeEvaluationReportRepositoryImpl through Dagger's Factory interface, combining a
 * report token manager with the report API service. A component calls create once with providers
 * for both, then calls get for each request; get relies on newInstance for the constructor call.
 */
package com.syverix.home_evaluation.report.data;

import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeEvaluationReportRepositoryImpl_Factory implements Factory<HomeEvaluationReportRepositoryImpl> {
  public final Provider<HomeEvaluationReportTokenManager> homeEvaluationReportTokenManagerProvider;

  public final Provider<HomeEvaluationReportApiService> apiServiceProvider;

  public HomeEvaluationReportRepositoryImpl_Factory(
      Provider<HomeEvaluationReportTokenManager> homeEvaluationReportTokenManagerProvider,
      Provider<HomeEvaluationReportApiService> apiServiceProvider) {
    this.homeEvaluationReportTokenManagerProvider = homeEvaluationReportTokenManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeEvaluationReportRepositoryImpl get() {
    // This factory caches nothing, so each get resolves both providers and builds a new
    // repository.
    return newInstance(homeEvaluationReportTokenManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static HomeEvaluationReportRepositoryImpl_Factory create(
      Provider<HomeEvaluationReportTokenManager> homeEvaluationReportTokenManagerProvider,
      Provider<HomeEvaluationReportApiService> apiServiceProvider) {
    return new HomeEvaluationReportRepositoryImpl_Factory(homeEvaluationReportTokenManagerProvider, apiServiceProvider);
  }

  /**
   * The token manager comes first and the API service second, which is the constructor's order.
   */
  public static HomeEvaluationReportRepositoryImpl newInstance(
      HomeEvaluationReportTokenManager homeEvaluationReportTokenManager,
      HomeEvaluationReportApiService apiService) {
    return new HomeEvaluationReportRepositoryImpl(homeEvaluationReportTokenManager, apiService);
  }
}
