/*
 * Constructs SubmitDealDialogUseCase from the DealDialogRepository its provider returns, and the
 * static newInstance can also be called with a repository already in hand. A new use case is built
 * per get(), and the repository is fetched only then, not when the factory is created.
 */
package com.syverix.advert.review.domain.usecase;

import com.syverix.advert.review.domain.repository.DealDialogRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitDealDialogUseCase_Factory implements Factory<SubmitDealDialogUseCase> {
  public final Provider<DealDialogRepository> repositoryProvider;

  public SubmitDealDialogUseCase_Factory(Provider<DealDialogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitDealDialogUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubmitDealDialogUseCase_Factory create(
      Provider<DealDialogRepository> repositoryProvider) {
    return new SubmitDealDialogUseCase_Factory(repositoryProvider);
  }

  public static SubmitDealDialogUseCase newInstance(DealDialogRepository repository) {
    return new SubmitDealDialogUseCase(repository);
  }
}
