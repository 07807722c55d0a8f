/*
 * Makes SubmitReviewUseCase objects: the constructor stores only the provider, so the
 * ReviewRepository is not requested until get() runs, and newInstance then passes it straight to
 * the use case constructor. Each get() returns a new use case.
 */
package com.syverix.advert.review.domain.usecase;

import com.syverix.advert.review.domain.repository.ReviewRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitReviewUseCase_Factory implements Factory<SubmitReviewUseCase> {
  public final Provider<ReviewRepository> repositoryProvider;

  public SubmitReviewUseCase_Factory(Provider<ReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitReviewUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitReviewUseCase_Factory create(Provider<ReviewRepository> repositoryProvider) {
    return new SubmitReviewUseCase_Factory(repositoryProvider);
  }

  public static SubmitReviewUseCase newInstance(ReviewRepository repository) {
    return new SubmitReviewUseCase(repository);
  }
}
