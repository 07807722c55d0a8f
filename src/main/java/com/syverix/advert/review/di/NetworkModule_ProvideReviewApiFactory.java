/*
 * Builds the ReviewApi for the dependency graph by pulling five inputs from their providers and
 * passing them to NetworkModule.INSTANCE.provideReviewApi. An instance made by create() serves
 * get(), while the static provideReviewApi takes values already in hand, and both routes end in
 * the same null check. Nothing is cached here, so each get() asks every provider again and calls
 * the module once more.
 */
package com.syverix.advert.review.di;

import com.google.gson.Gson;
import com.syverix.advert.review.data.api.ReviewApi;
import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideReviewApiFactory implements Factory<ReviewApi> {
  public final Provider<String> urlProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<ServerAddressProvider> addressProvider;

  public NetworkModule_ProvideReviewApiFactory(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ServerAddressProvider> addressProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.languageProvider = languageProvider;
    this.addressProvider = addressProvider;
  }

  @Override
  public ReviewApi get() {
    // Java evaluates arguments left to right, so the providers are queried in the order url,
    // client, Gson, language, address; if one throws, the later providers and the module are never
    // reached.
    return provideReviewApi(urlProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), languageProvider.get(), addressProvider.get());
  }

  public static NetworkModule_ProvideReviewApiFactory create(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<ServerAddressProvider> addressProvider) {
    return new NetworkModule_ProvideReviewApiFactory(urlProvider, okHttpClientProvider, gsonProvider, languageProvider, addressProvider);
  }

  public static ReviewApi provideReviewApi(String url, OkHttpClient okHttpClient, Gson gson,
      LanguageProvider languageProvider, ServerAddressProvider addressProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // caller never receives a null ReviewApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReviewApi(url, okHttpClient, gson, languageProvider, addressProvider));
  }
}
