/*
 * Supplies RemoteNotificationsRepositoryImpl, backed by a StaticVersionApiService taken from a
 * provider. get() is the only place that provider is read.
 */
package com.syverix.repository.notifications;

import com.syverix.network.api.StaticVersionApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteNotificationsRepositoryImpl_Factory implements Factory<RemoteNotificationsRepositoryImpl> {
  public final Provider<StaticVersionApiService> apiServiceProvider;

  public RemoteNotificationsRepositoryImpl_Factory(
      Provider<StaticVersionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteNotificationsRepositoryImpl get() {
    // Asks the provider for the service on every call, so each repository receives whatever
    // instance the provider gives at that point.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteNotificationsRepositoryImpl_Factory create(
      Provider<StaticVersionApiService> apiServiceProvider) {
    return new RemoteNotificationsRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Constructs the repository straight from a resolved service, with no provider involved.
   */
  public static RemoteNotificationsRepositoryImpl newInstance(StaticVersionApiService apiService) {
    return new RemoteNotificationsRepositoryImpl(apiService);
  }
}
