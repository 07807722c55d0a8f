/*
 * Produces RemoteLocationFilterRepositoryImpl, the network-facing repository, from a
 * StaticVersionApiService provider. get() resolves the service and forwards it through
 * newInstance.
 */
package com.syverix.repository.locationfilter;

import com.syverix.network.api.StaticVersionApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteLocationFilterRepositoryImpl_Factory implements Factory<RemoteLocationFilterRepositoryImpl> {
  public final Provider<StaticVersionApiService> apiServiceProvider;

  public RemoteLocationFilterRepositoryImpl_Factory(
      Provider<StaticVersionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteLocationFilterRepositoryImpl get() {
    // The service is fetched from the provider on every call rather than cached in this factory.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteLocationFilterRepositoryImpl_Factory create(
      Provider<StaticVersionApiService> apiServiceProvider) {
    return new RemoteLocationFilterRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Usable on its own when an already-built service is at hand, with no provider involved.
   */
  public static RemoteLocationFilterRepositoryImpl newInstance(StaticVersionApiService apiService) {
    return new RemoteLocationFilterRepositoryImpl(apiService);
  }
}
