/*
 * Builds a PaymentApiProvider from an OkHttpClient, a Gson and a URL string. The Providers given
 * at construction are only stored; they are first asked for values when get() runs, so building
 * the factory itself triggers none of them. newInstance takes the three values directly.
 */
package tj.somon.somontj.toothpick.provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PaymentApiProvider_Factory implements Factory<PaymentApiProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> urlProvider;

  public PaymentApiProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<String> urlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public PaymentApiProvider get() {
    return newInstance(okHttpClientProvider.get(), gsonProvider.get(), urlProvider.get());
  }

  public static PaymentApiProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<String> urlProvider) {
    return new PaymentApiProvider_Factory(okHttpClientProvider, gsonProvider, urlProvider);
  }

  public static PaymentApiProvider newInstance(OkHttpClient okHttpClient, Gson gson, String url) {
    return new PaymentApiProvider(okHttpClient, gson, url);
  }
}
