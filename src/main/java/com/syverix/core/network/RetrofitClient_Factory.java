/*
 * Builds RetrofitClient objects by holding one Provider for each of the four constructor
 * dependencies and reading from them only when get() is called. The static create method only
 * wraps four providers into a factory. newInstance does the actual construction, so a caller that
 * already holds the four values can skip the providers.
 */
package com.syverix.core.network;

import com.google.gson.Gson;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitClient_Factory implements Factory<RetrofitClient> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<ServerAddressProvider> addressProvider;

  public RetrofitClient_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<LanguageProvider> languageProvider, Provider<Gson> gsonProvider,
      Provider<ServerAddressProvider> addressProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.languageProvider = languageProvider;
    this.gsonProvider = gsonProvider;
    this.addressProvider = addressProvider;
  }

  @Override
  public RetrofitClient get() {
    // Each call asks all four providers again, in constructor order, and caches nothing here. If a
    // provider hands out new objects, each call yields a client built from new parts.
    return newInstance(okHttpClientProvider.get(), languageProvider.get(), gsonProvider.get(), addressProvider.get());
  }

  public static RetrofitClient_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<LanguageProvider> languageProvider, Provider<Gson> gsonProvider,
      Provider<ServerAddressProvider> addressProvider) {
    return new RetrofitClient_Factory(okHttpClientProvider, languageProvider, gsonProvider, addressProvider);
  }

  public static RetrofitClient newInstance(OkHttpClient okHttpClient,
      LanguageProvider languageProvider, Gson gson, ServerAddressProvider addressProvider) {
    return new RetrofitClient(okHttpClient, languageProvider, gson, addressProvider);
  }
}
