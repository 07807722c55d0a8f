/*
 * Supplies the Ktor HttpClient built by CoreNetworkModule.ktorHttpClient() from an OkHttpClient
 * and a ServerAddressProvider. The constructor or create() stores the module and both providers.
 * Each get() reads the two providers, left to right, and hands the values to the static
 * ktorHttpClient(). That method calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null client throws a NullPointerException.
 */
package com.syverix.core.network;

import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreNetworkModule_KtorHttpClientFactory implements Factory<HttpClient> {
  public final CoreNetworkModule module;

  // This provider is read anew on every get(); the factory holds no OkHttpClient of its own.
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ServerAddressProvider> serverAddressProvider;

  public CoreNetworkModule_KtorHttpClientFactory(CoreNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverAddressProvider = serverAddressProvider;
  }

  @Override
  public HttpClient get() {
    return ktorHttpClient(module, okHttpClientProvider.get(), serverAddressProvider.get());
  }

  public static CoreNetworkModule_KtorHttpClientFactory create(CoreNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    return new CoreNetworkModule_KtorHttpClientFactory(module, okHttpClientProvider, serverAddressProvider);
  }

  public static HttpClient ktorHttpClient(CoreNetworkModule instance, OkHttpClient okHttpClient,
      ServerAddressProvider serverAddressProvider) {
    // This method can also be called directly with values already at hand, bypassing both
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.ktorHttpClient(okHttpClient, serverAddressProvider));
  }
}
