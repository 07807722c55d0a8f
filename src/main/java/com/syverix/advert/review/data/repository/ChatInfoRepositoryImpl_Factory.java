/*
 * A Dagger factory that builds a ChatInfoRepositoryImpl from a ReviewApi provider. get asks the
 * provider for an API on every call and returns a new repository each time, so any scoping has to
 * come from elsewhere.
 */
package com.syverix.advert.review.data.repository;

import com.syverix.advert.review.data.api.ReviewApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatInfoRepositoryImpl_Factory implements Factory<ChatInfoRepositoryImpl> {
  public final Provider<ReviewApi> apiProvider;

  public ChatInfoRepositoryImpl_Factory(Provider<ReviewApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatInfoRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ChatInfoRepositoryImpl_Factory create(Provider<ReviewApi> apiProvider) {
    return new ChatInfoRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Lets callers build a repository directly from an API they already hold, without a provider.
   */
  public static ChatInfoRepositoryImpl newInstance(ReviewApi api) {
    return new ChatInfoRepositoryImpl(api);
  }
}
