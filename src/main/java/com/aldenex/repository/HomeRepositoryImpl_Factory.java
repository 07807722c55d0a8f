/*
 * Dagger factory that builds HomeRepositoryImpl from three dependency providers. The create method
 * or the constructor stores the providers. Each get call then pulls one value from every provider
 * and passes them, in the fixed order remote, recommendation and local category, to newInstance.
 * That method calls the constructor directly. No state is kept between get calls apart from the
 * providers themselves.
 */
package com.aldenex.repository;

import com.syverix.repository.recommendation.RecommendationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.HomeRemoteRepository;
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  public final Provider<HomeRemoteRepository> remoteRepositoryProvider;

  public final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public final Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider;

  public HomeRepositoryImpl_Factory(
      Provider<HomeRemoteRepository> remoteRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.localCategoryRepositoryProvider = localCategoryRepositoryProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Every call asks each provider again, so whether instances are shared between repositories
    // depends only on how those providers are scoped.
    return newInstance(remoteRepositoryProvider.get(), recommendationRepositoryProvider.get(), localCategoryRepositoryProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<HomeRemoteRepository> remoteRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider) {
    return new HomeRepositoryImpl_Factory(remoteRepositoryProvider, recommendationRepositoryProvider, localCategoryRepositoryProvider);
  }

  /**
   * This builds the repository from ready instances without going through providers, and get
   * delegates here to keep a single construction path.
   */
  public static HomeRepositoryImpl newInstance(HomeRemoteRepository remoteRepository,
      RecommendationRepository recommendationRepository,
      LocalLiteCategoryRepository localCategoryRepository) {
    return new HomeRepositoryImpl(remoteRepository, recommendationRepository, localCategoryRepository);
  }
}
