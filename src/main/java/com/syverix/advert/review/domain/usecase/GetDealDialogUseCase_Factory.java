/*
 * Builds a GetDealDialogUseCase around a DealDialogRepository: get() resolves the repository
 * provider, then newInstance calls the constructor. No null check wraps the result, as a
 * constructor call cannot yield null, and each get() produces a new use case object.
 */
package com.syverix.advert.review.domain.usecase;

import com.syverix.advert.review.domain.repository.DealDialogRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDealDialogUseCase_Factory implements Factory<GetDealDialogUseCase> {
  public final Provider<DealDialogRepository> repositoryProvider;

  public GetDealDialogUseCase_Factory(Provider<DealDialogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDealDialogUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetDealDialogUseCase_Factory create(
      Provider<DealDialogRepository> repositoryProvider) {
    return new GetDealDialogUseCase_Factory(repositoryProvider);
  }

  public static GetDealDialogUseCase newInstance(DealDialogRepository repository) {
    return new GetDealDialogUseCase(repository);
  }
}
