/*
 * A Dagger factory for ReviewRequestSheetRepositoryImpl. The stored ReviewApi provider is queried
 * each time get runs, so every call builds a separate repository around whatever API the provider
 * supplies at that moment.
 */
package com.syverix.advert.review.data.repository;

import com.syverix.advert.review.data.api.ReviewApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewRequestSheetRepositoryImpl_Factory implements Factory<ReviewRequestSheetRepositoryImpl> {
  public final Provider<ReviewApi> apiProvider;

  public ReviewRequestSheetRepositoryImpl_Factory(Provider<ReviewApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReviewRequestSheetRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ReviewRequestSheetRepositoryImpl_Factory create(Provider<ReviewApi> apiProvider) {
    return new ReviewRequestSheetRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Builds the repository straight from a given API; get and any direct callers share this one
   * construction path.
   */
  public static ReviewRequestSheetRepositoryImpl newInstance(ReviewApi api) {
    return new ReviewRequestSheetRepositoryImpl(api);
  }
}
