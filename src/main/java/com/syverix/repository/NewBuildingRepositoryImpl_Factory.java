/*
 * Builds NewBuildingRepositoryImpl instances from three providers: a remote repository, a
 * schedulers provider and a Gson instance. The static create method only wraps the providers.
 * Nothing is resolved until get() runs, which reads each provider and passes the values on to
 * newInstance.
 */
package com.syverix.repository;

import com.google.gson.Gson;
import com.syverix.repository.remote.RemoteNewBuildingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.SchedulersProvider;

public final class NewBuildingRepositoryImpl_Factory implements Factory<NewBuildingRepositoryImpl> {
  public final Provider<RemoteNewBuildingRepository> remoteRepositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<Gson> gsonProvider;

  public NewBuildingRepositoryImpl_Factory(
      Provider<RemoteNewBuildingRepository> remoteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Gson> gsonProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NewBuildingRepositoryImpl get() {
    // Reads the providers in the order remote repository, schedulers, Gson, once per call. Whether
    // repeated calls share objects therefore depends on the providers, not on this factory.
    return newInstance(remoteRepositoryProvider.get(), schedulersProvider.get(), gsonProvider.get());
  }

  public static NewBuildingRepositoryImpl_Factory create(
      Provider<RemoteNewBuildingRepository> remoteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Gson> gsonProvider) {
    return new NewBuildingRepositoryImpl_Factory(remoteRepositoryProvider, schedulersProvider, gsonProvider);
  }

  /**
   * Arguments keep the provider order, so callers holding already-resolved values can build the
   * repository without any providers.
   */
  public static NewBuildingRepositoryImpl newInstance(
      RemoteNewBuildingRepository remoteRepository, SchedulersProvider schedulers, Gson gson) {
    return new NewBuildingRepositoryImpl(remoteRepository, schedulers, gson);
  }
}
