/*
 * Builds a TranslateApiProvider from an OkHttpClient, a Gson and a base URL string, each held as a
 * Provider. On every get() the factory pulls a fresh value from all three and passes them in that
 * order to newInstance, so no TranslateApiProvider is reused between calls. create is the static
 * way to build the factory from its Providers.
 */
package tj.somon.somontj.toothpick.provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TranslateApiProvider_Factory implements Factory<TranslateApiProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> baseApiUrlProvider;

  public TranslateApiProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<String> baseApiUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.baseApiUrlProvider = baseApiUrlProvider;
  }

  @Override
  public TranslateApiProvider get() {
    return newInstance(okHttpClientProvider.get(), gsonProvider.get(), baseApiUrlProvider.get());
  }

  public static TranslateApiProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<String> baseApiUrlProvider) {
    return new TranslateApiProvider_Factory(okHttpClientProvider, gsonProvider, baseApiUrlProvider);
  }

  /**
   * Calls the constructor with values already in hand, so the Providers are bypassed entirely.
   */
  public static TranslateApiProvider newInstance(OkHttpClient okHttpClient, Gson gson, String baseApiUrl) {
    return new TranslateApiProvider(okHttpClient, gson, baseApiUrl);
  }
}
