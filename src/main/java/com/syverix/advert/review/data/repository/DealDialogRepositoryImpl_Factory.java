/*
 * A Dagger factory for DealDialogRepositoryImpl. It holds a ReviewApi provider, create wraps one,
 * and each call to get pulls an API from that provider and builds a new, unshared repository.
 */
package com.syverix.advert.review.data.repository;

import com.syverix.advert.review.data.api.ReviewApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DealDialogRepositoryImpl_Factory implements Factory<DealDialogRepositoryImpl> {
  public final Provider<ReviewApi> apiProvider;

  public DealDialogRepositoryImpl_Factory(Provider<ReviewApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DealDialogRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static DealDialogRepositoryImpl_Factory create(Provider<ReviewApi> apiProvider) {
    return new DealDialogRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Constructs the repository directly from an existing API; get delegates to this method.
   */
  public static DealDialogRepositoryImpl newInstance(ReviewApi api) {
    return new DealDialogRepositoryImpl(api);
  }
}
