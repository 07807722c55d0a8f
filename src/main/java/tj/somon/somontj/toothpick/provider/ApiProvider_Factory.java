/*
 * Builds an ApiProvider from an OkHttpClient, a Gson and a base URL string. The three Providers
 * are kept from construction and queried on each get(), so every call builds a new ApiProvider
 * from whatever each Provider supplies at that moment. newInstance builds one directly from values
 * already in hand, and create is the same as calling the constructor.
 */
package tj.somon.somontj.toothpick.provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiProvider_Factory implements Factory<ApiProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> baseApiUrlProvider;

  public ApiProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<String> baseApiUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.baseApiUrlProvider = baseApiUrlProvider;
  }

  @Override
  public ApiProvider get() {
    // Arguments go in the order client, Gson, URL, which matches the ApiProvider constructor.
    return newInstance(okHttpClientProvider.get(), gsonProvider.get(), baseApiUrlProvider.get());
  }

  public static ApiProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<String> baseApiUrlProvider) {
    return new ApiProvider_Factory(okHttpClientProvider, gsonProvider, baseApiUrlProvider);
  }

  public static ApiProvider newInstance(OkHttpClient okHttpClient, Gson gson, String baseApiUrl) {
    return new ApiProvider(okHttpClient, gson, baseApiUrl);
  }
}
