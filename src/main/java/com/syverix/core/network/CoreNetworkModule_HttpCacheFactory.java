/*
 * Supplies the okhttp3 Cache created by CoreNetworkModule.httpCache() from a FileProvider. get()
 * reads the stored FileProvider provider and forwards its value, with the module, to the static
 * httpCache(). That method calls the module and throws a NullPointerException through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.syverix.core.network;

import com.aldenex.core.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreNetworkModule_HttpCacheFactory implements Factory<Cache> {
  public final CoreNetworkModule module;

  public final Provider<FileProvider> fileManagerProvider;

  public CoreNetworkModule_HttpCacheFactory(CoreNetworkModule module,
      Provider<FileProvider> fileManagerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public Cache get() {
    // The module method runs again on every call; nothing in this factory keeps the previous
    // Cache.
    return httpCache(module, fileManagerProvider.get());
  }

  public static CoreNetworkModule_HttpCacheFactory create(CoreNetworkModule module,
      Provider<FileProvider> fileManagerProvider) {
    return new CoreNetworkModule_HttpCacheFactory(module, fileManagerProvider);
  }

  public static Cache httpCache(CoreNetworkModule instance, FileProvider fileManager) {
    return Preconditions.checkNotNullFromProvides(instance.httpCache(fileManager));
  }
}
