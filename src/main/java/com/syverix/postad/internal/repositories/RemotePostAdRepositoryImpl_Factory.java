/*
 * Supplies RemotePostAdRepositoryImpl objects to Dagger from five providers: two API service
 * types, a file provider, Android's AssetManager and Gson. Nothing is fetched when the factory is
 * built. get pulls a value from each provider in turn and passes them all to the constructor, so
 * if any lookup throws, get fails before a repository exists.
 */
package com.syverix.postad.internal.repositories;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.syverix.postad.internal.PostAdApiService;
import com.syverix.postad.internal.PostAdApiV2Service;
import com.aldenex.core.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemotePostAdRepositoryImpl_Factory implements Factory<RemotePostAdRepositoryImpl> {
  /**
   * The two distinct service types are both handed to the repository, with the V2 service first.
   */
  public final Provider<PostAdApiV2Service> apiV2ServiceProvider;

  public final Provider<PostAdApiService> apiServiceProvider;

  public final Provider<FileProvider> fileProvider;

  /**
   * Android AssetManager, passed through unchanged to the repository.
   */
  public final Provider<AssetManager> assetsProvider;

  public final Provider<Gson> gsonProvider;

  public RemotePostAdRepositoryImpl_Factory(
      Provider<PostAdApiV2Service> apiV2ServiceProvider,
      Provider<PostAdApiService> apiServiceProvider, Provider<FileProvider> fileProvider,
      Provider<AssetManager> assetsProvider, Provider<Gson> gsonProvider) {
    this.apiV2ServiceProvider = apiV2ServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.fileProvider = fileProvider;
    this.assetsProvider = assetsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemotePostAdRepositoryImpl get() {
    return newInstance(apiV2ServiceProvider.get(), apiServiceProvider.get(), fileProvider.get(), assetsProvider.get(), gsonProvider.get());
  }

  public static RemotePostAdRepositoryImpl_Factory create(
      Provider<PostAdApiV2Service> apiV2ServiceProvider,
      Provider<PostAdApiService> apiServiceProvider, Provider<FileProvider> fileProvider,
      Provider<AssetManager> assetsProvider, Provider<Gson> gsonProvider) {
    return new RemotePostAdRepositoryImpl_Factory(apiV2ServiceProvider, apiServiceProvider, fileProvider, assetsProvider, gsonProvider);
  }

  public static RemotePostAdRepositoryImpl newInstance(PostAdApiV2Service apiV2Service,
      PostAdApiService apiService, FileProvider fileProvider, AssetManager assets, Gson gson) {
    return new RemotePostAdRepositoryImpl(apiV2Service, apiService, fileProvider, assets, gson);
  }
}
