/*
 * Creates GetChatInfoUseCase objects for the dependency graph: get() fetches a ChatInfoRepository
 * from its provider and passes it to newInstance, which calls the use case constructor. No null
 * check is applied and nothing is cached, so each get() builds a new use case.
 */
package com.syverix.advert.review.domain.usecase;

import com.syverix.advert.review.domain.repository.ChatInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetChatInfoUseCase_Factory implements Factory<GetChatInfoUseCase> {
  public final Provider<ChatInfoRepository> repositoryProvider;

  public GetChatInfoUseCase_Factory(Provider<ChatInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetChatInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetChatInfoUseCase_Factory create(
      Provider<ChatInfoRepository> repositoryProvider) {
    return new GetChatInfoUseCase_Factory(repositoryProvider);
  }

  public static GetChatInfoUseCase newInstance(ChatInfoRepository repository) {
    return new GetChatInfoUseCase(repository);
  }
}
