/*
 * Supplies a RemoteNewBuildingRepositoryImpl with its three dependencies: an API service, an
 * AssetManager and a Gson instance. The factory keeps one provider per dependency. get() reads
 * them in the order service, assets, gson and passes the values to newInstance, which calls the
 * constructor in that same order. create() only wraps the three providers.
 */
package com.syverix.repository.remote;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.syverix.network.api.StaticVersionApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteNewBuildingRepositoryImpl_Factory implements Factory<RemoteNewBuildingRepositoryImpl> {
  public final Provider<StaticVersionApiService> apiServiceProvider;

  public final Provider<AssetManager> assetsProvider;

  public final Provider<Gson> gsonProvider;

  public RemoteNewBuildingRepositoryImpl_Factory(
      Provider<StaticVersionApiService> apiServiceProvider, Provider<AssetManager> assetsProvider,
      Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.assetsProvider = assetsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteNewBuildingRepositoryImpl get() {
    // Nothing is cached here: each get() returns a new repository, built from whatever the
    // providers return at that moment.
    return newInstance(apiServiceProvider.get(), assetsProvider.get(), gsonProvider.get());
  }

  public static RemoteNewBuildingRepositoryImpl_Factory create(
      Provider<StaticVersionApiService> apiServiceProvider, Provider<AssetManager> assetsProvider,
      Provider<Gson> gsonProvider) {
    return new RemoteNewBuildingRepositoryImpl_Factory(apiServiceProvider, assetsProvider, gsonProvider);
  }

  public static RemoteNewBuildingRepositoryImpl newInstance(StaticVersionApiService apiService,
      AssetManager assets, Gson gson) {
    return new RemoteNewBuildingRepositoryImpl(apiService, assets, gson);
  }
}
