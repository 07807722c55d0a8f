/*
 * Builds HomeEvaluationRepositoryImpl objects from a provider of HomeEvaluationApiService. create
 * only stores that provider, and get() asks it for a service and passes the service to
 * newInstance, which calls the repository constructor.
 */
package com.syverix.home_evaluation.data;

import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeEvaluationRepositoryImpl_Factory implements Factory<HomeEvaluationRepositoryImpl> {
  public final Provider<HomeEvaluationApiService> apiServiceProvider;

  public HomeEvaluationRepositoryImpl_Factory(
      Provider<HomeEvaluationApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeEvaluationRepositoryImpl get() {
    // A service is requested on every get(), so repositories share one service only if the
    // provider itself returns the same object.
    return newInstance(apiServiceProvider.get());
  }

  public static HomeEvaluationRepositoryImpl_Factory create(
      Provider<HomeEvaluationApiService> apiServiceProvider) {
    return new HomeEvaluationRepositoryImpl_Factory(apiServiceProvider);
  }

  public static HomeEvaluationRepositoryImpl newInstance(HomeEvaluationApiService apiService) {
    return new HomeEvaluationRepositoryImpl(apiService);
  }
}
