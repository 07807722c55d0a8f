/*
 * Supplies HomeEvaluationReportTokenManager through Dagger's Factory interface, built from an
 * Android Context and the general evaluation API service.
 * HomeEvaluationReportRepositoryImpl_Factory takes a provider of this same type.
 */
package com.syverix.home_evaluation.report.data;

import android.content.Context;

import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeEvaluationReportTokenManager_Factory implements Factory<HomeEvaluationReportTokenManager> {
  public final Provider<Context> contextProvider;

  public final Provider<HomeEvaluationApiService> apiServiceProvider;

  public HomeEvaluationReportTokenManager_Factory(Provider<Context> contextProvider,
      Provider<HomeEvaluationApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeEvaluationReportTokenManager get() {
    // No caching here: each get resolves the Context and the API service and builds a fresh token
    // manager.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static HomeEvaluationReportTokenManager_Factory create(
      Provider<Context> contextProvider, Provider<HomeEvaluationApiService> apiServiceProvider) {
    // Only stores the two providers; nothing is resolved until get is called.
    return new HomeEvaluationReportTokenManager_Factory(contextProvider, apiServiceProvider);
  }

  public static HomeEvaluationReportTokenManager newInstance(Context context,
      HomeEvaluationApiService apiService) {
    return new HomeEvaluationReportTokenManager(context, apiService);
  }
}
