/*
 * Builds MyPackagesRepositoryRemoteImpl from an ApiService provider. The service is resolved
 * lazily in get() and handed to newInstance.
 */
package com.syverix.repository.mypackeges;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

public final class MyPackagesRepositoryRemoteImpl_Factory implements Factory<MyPackagesRepositoryRemoteImpl> {
  public final Provider<ApiService> apiProvider;

  public MyPackagesRepositoryRemoteImpl_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyPackagesRepositoryRemoteImpl get() {
    // Every call constructs a new remote repository from whatever the provider returns at that
    // time.
    return newInstance(apiProvider.get());
  }

  public static MyPackagesRepositoryRemoteImpl_Factory create(Provider<ApiService> apiProvider) {
    return new MyPackagesRepositoryRemoteImpl_Factory(apiProvider);
  }

  /**
   * Wraps the given ApiService in a new remote repository.
   */
  public static MyPackagesRepositoryRemoteImpl newInstance(ApiService api) {
    return new MyPackagesRepositoryRemoteImpl(api);
  }
}
