/*
 * Dagger factory that builds the OkHttpClient by passing a Cache from its provider to
 * NetworkModule.okhttpClient. No instance is kept here, so each get() builds a client unless the
 * binding is scoped where the factory is wrapped.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_OkhttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Cache is resolved first, so any failure while creating the cache shows up here, before
    // the client is built.
    return okhttpClient(module, cacheProvider.get());
  }

  public static NetworkModule_OkhttpClientFactory create(
      NetworkModule module, Provider<Cache> cacheProvider) {
    return new NetworkModule_OkhttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient okhttpClient(NetworkModule instance, Cache cache) {
    // checkNotNull turns a null result from the module into an immediate NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.okhttpClient(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
