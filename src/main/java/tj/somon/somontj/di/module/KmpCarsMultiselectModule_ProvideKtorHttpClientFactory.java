/*
 * Converts an OkHttpClient into a Ktor HttpClient for the cars-multiselect feature via
 * KmpCarsMultiselectModule.provideKtorHttpClient. It has the same shape as the advert-details
 * client factory but calls a different module.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import okhttp3.OkHttpClient;

public final class KmpCarsMultiselectModule_ProvideKtorHttpClientFactory implements Factory<HttpClient> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public KmpCarsMultiselectModule_ProvideKtorHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    // Every call fetches the OkHttpClient from its provider and asks the module again.
    return provideKtorHttpClient(okHttpClientProvider.get());
  }

  public static KmpCarsMultiselectModule_ProvideKtorHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new KmpCarsMultiselectModule_ProvideKtorHttpClientFactory(okHttpClientProvider);
  }

  public static HttpClient provideKtorHttpClient(OkHttpClient okHttpClient) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpCarsMultiselectModule.INSTANCE.provideKtorHttpClient(okHttpClient));
  }
}
