/*
 * Supplies HomeEvaluationTrustedExpertsRepositoryImpl to Dagger through the Factory interface. An
 * instance holds a provider of HomeEvaluationApiService. Each get call fetches the service from
 * that provider and hands it to newInstance, which runs the repository constructor, so every get
 * returns a newly constructed repository.
 */
package com.syverix.home_evaluation.trusted_experts.data;

import com.syverix.home_evaluation.data.service.HomeEvaluationApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeEvaluationTrustedExpertsRepositoryImpl_Factory implements Factory<HomeEvaluationTrustedExpertsRepositoryImpl> {
  public final Provider<HomeEvaluationApiService> apiServiceProvider;

  public HomeEvaluationTrustedExpertsRepositoryImpl_Factory(
      Provider<HomeEvaluationApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  // Resolves the API service at call time rather than at construction, so the service is not
  // needed until a repository is actually requested.
  @Override
  public HomeEvaluationTrustedExpertsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HomeEvaluationTrustedExpertsRepositoryImpl_Factory create(
      Provider<HomeEvaluationApiService> apiServiceProvider) {
    return new HomeEvaluationTrustedExpertsRepositoryImpl_Factory(apiServiceProvider);
  }

  // Usable without any provider when an API service instance is already at hand.
  public static HomeEvaluationTrustedExpertsRepositoryImpl newInstance(
      HomeEvaluationApiService apiService) {
    return new HomeEvaluationTrustedExpertsRepositoryImpl(apiService);
  }
}
