/*
 * A Dagger factory for ReviewRepositoryImpl. create wraps a ReviewApi provider, and get fetches an
 * API from it on every call and passes it to newInstance, which returns a new repository each
 * time.
 */
package com.syverix.advert.review.data.repository;

import com.syverix.advert.review.data.api.ReviewApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewRepositoryImpl_Factory implements Factory<ReviewRepositoryImpl> {
  public final Provider<ReviewApi> apiProvider;

  public ReviewRepositoryImpl_Factory(Provider<ReviewApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReviewRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ReviewRepositoryImpl_Factory create(Provider<ReviewApi> apiProvider) {
    return new ReviewRepositoryImpl_Factory(apiProvider);
  }

  /**
   * A static builder that callers can use without a factory instance when they already hold an
   * API.
   */
  public static ReviewRepositoryImpl newInstance(ReviewApi api) {
    return new ReviewRepositoryImpl(api);
  }
}
