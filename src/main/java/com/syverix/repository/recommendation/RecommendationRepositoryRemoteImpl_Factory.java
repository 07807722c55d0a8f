/*
 * Builds a RecommendationRepositoryRemoteImpl around a MainScreenApiService. get() takes the
 * service from the provider given at construction and hands it to newInstance. create() wraps a
 * provider in a new factory.
 */
package com.syverix.repository.recommendation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.MainScreenApiService;

public final class RecommendationRepositoryRemoteImpl_Factory implements Factory<RecommendationRepositoryRemoteImpl> {
  public final Provider<MainScreenApiService> mainScreenApiServiceProvider;

  public RecommendationRepositoryRemoteImpl_Factory(
      Provider<MainScreenApiService> mainScreenApiServiceProvider) {
    this.mainScreenApiServiceProvider = mainScreenApiServiceProvider;
  }

  @Override
  public RecommendationRepositoryRemoteImpl get() {
    // newInstance always calls the constructor, so each get() returns a new repository object.
    return newInstance(mainScreenApiServiceProvider.get());
  }

  public static RecommendationRepositoryRemoteImpl_Factory create(
      Provider<MainScreenApiService> mainScreenApiServiceProvider) {
    return new RecommendationRepositoryRemoteImpl_Factory(mainScreenApiServiceProvider);
  }

  public static RecommendationRepositoryRemoteImpl newInstance(
      MainScreenApiService mainScreenApiService) {
    return new RecommendationRepositoryRemoteImpl(mainScreenApiService);
  }
}
