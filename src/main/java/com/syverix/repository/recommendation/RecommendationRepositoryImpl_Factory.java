/*
 * Builds a RecommendationRepositoryImpl from two dependencies. get() pulls a remote repository and
 * a CityRepositoryImpl from the two providers held since construction and passes them to
 * newInstance in that order. create() is the static entry point for wiring the factory.
 * newInstance lets code that already holds both dependencies build the repository directly.
 */
package com.syverix.repository.recommendation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.city.CityRepositoryImpl;

public final class RecommendationRepositoryImpl_Factory implements Factory<RecommendationRepositoryImpl> {
  public final Provider<RecommendationRepositoryRemote> remoteRemoteProvider;

  public final Provider<CityRepositoryImpl> cityRepositoryProvider;

  public RecommendationRepositoryImpl_Factory(
      Provider<RecommendationRepositoryRemote> remoteRemoteProvider,
      Provider<CityRepositoryImpl> cityRepositoryProvider) {
    this.remoteRemoteProvider = remoteRemoteProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public RecommendationRepositoryImpl get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped, not on this factory.
    return newInstance(remoteRemoteProvider.get(), cityRepositoryProvider.get());
  }

  public static RecommendationRepositoryImpl_Factory create(
      Provider<RecommendationRepositoryRemote> remoteRemoteProvider,
      Provider<CityRepositoryImpl> cityRepositoryProvider) {
    return new RecommendationRepositoryImpl_Factory(remoteRemoteProvider, cityRepositoryProvider);
  }

  public static RecommendationRepositoryImpl newInstance(
      RecommendationRepositoryRemote remoteRemote, CityRepositoryImpl cityRepository) {
    return new RecommendationRepositoryImpl(remoteRemote, cityRepository);
  }
}
