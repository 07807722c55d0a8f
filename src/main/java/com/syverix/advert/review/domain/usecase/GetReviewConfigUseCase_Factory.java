/*
 * Supplies GetReviewConfigUseCase by resolving the ReviewRepository provider and passing the
 * result to the constructor through newInstance. create() wraps the provider in a new factory on
 * each call, and each get() makes a fresh use case, though which repository it receives depends on
 * that provider.
 */
package com.syverix.advert.review.domain.usecase;

import com.syverix.advert.review.domain.repository.ReviewRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetReviewConfigUseCase_Factory implements Factory<GetReviewConfigUseCase> {
  public final Provider<ReviewRepository> repositoryProvider;

  public GetReviewConfigUseCase_Factory(Provider<ReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReviewConfigUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetReviewConfigUseCase_Factory create(
      Provider<ReviewRepository> repositoryProvider) {
    return new GetReviewConfigUseCase_Factory(repositoryProvider);
  }

  public static GetReviewConfigUseCase newInstance(ReviewRepository repository) {
    return new GetReviewConfigUseCase(repository);
  }
}
