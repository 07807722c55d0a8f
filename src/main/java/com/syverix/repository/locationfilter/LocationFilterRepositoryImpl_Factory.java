/*
 * Supplies LocationFilterRepositoryImpl by pairing a remote location-filter repository with a
 * schedulers provider. The factory keeps the two providers as public final fields. Each get()
 * resolves them and forwards the results to newInstance.
 */
package com.syverix.repository.locationfilter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;

public final class LocationFilterRepositoryImpl_Factory implements Factory<LocationFilterRepositoryImpl> {
  public final Provider<RemoteLocationFilterRepository> remoteRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public LocationFilterRepositoryImpl_Factory(
      Provider<RemoteLocationFilterRepository> remoteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LocationFilterRepositoryImpl get() {
    // Resolution order is remote repository first, then schedulers; both are requested afresh on
    // each call.
    return newInstance(remoteRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Stores the providers only; neither is consulted here, so creating the factory has no side
   * effects on them.
   */
  public static LocationFilterRepositoryImpl_Factory create(
      Provider<RemoteLocationFilterRepository> remoteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LocationFilterRepositoryImpl_Factory(remoteRepositoryProvider, schedulersProvider);
  }

  /**
   * Constructor argument order matches the provider fields, which matters if either type list
   * changes.
   */
  public static LocationFilterRepositoryImpl newInstance(
      RemoteLocationFilterRepository remoteRepository, SchedulersProvider schedulers) {
    return new LocationFilterRepositoryImpl(remoteRepository, schedulers);
  }
}
