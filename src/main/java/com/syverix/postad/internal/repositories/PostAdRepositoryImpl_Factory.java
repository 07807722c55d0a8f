/*
 * Supplies PostAdRepositoryImpl objects to Dagger with no runtime arguments, since all three
 * dependencies come from providers: the remote repository, the view item mapper and Gson. get
 * resolves the providers each time it is called, so whether repeated calls share a repository
 * depends on how this factory is bound.
 */
package com.syverix.postad.internal.repositories;

import com.google.gson.Gson;
import com.syverix.bdui.items.ViewItemMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostAdRepositoryImpl_Factory implements Factory<PostAdRepositoryImpl> {
  public final Provider<RemotePostAdRepository> remoteRepositoryProvider;

  public final Provider<ViewItemMapper> mapperProvider;

  public final Provider<Gson> gsonProvider;

  public PostAdRepositoryImpl_Factory(
      Provider<RemotePostAdRepository> remoteRepositoryProvider,
      Provider<ViewItemMapper> mapperProvider, Provider<Gson> gsonProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PostAdRepositoryImpl get() {
    return newInstance(remoteRepositoryProvider.get(), mapperProvider.get(), gsonProvider.get());
  }

  public static PostAdRepositoryImpl_Factory create(
      Provider<RemotePostAdRepository> remoteRepositoryProvider,
      Provider<ViewItemMapper> mapperProvider, Provider<Gson> gsonProvider) {
    return new PostAdRepositoryImpl_Factory(remoteRepositoryProvider, mapperProvider, gsonProvider);
  }

  /**
   * Direct construction for callers that already hold the dependencies.
   */
  public static PostAdRepositoryImpl newInstance(RemotePostAdRepository remoteRepository,
      ViewItemMapper mapper, Gson gson) {
    return new PostAdRepositoryImpl(remoteRepository, mapper, gson);
  }
}
