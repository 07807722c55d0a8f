/*
 * Turns an OkHttpClient into a Ktor HttpClient through
 * KmpAdvertDetailsModule.provideKtorHttpClient. The OkHttpClient is taken from a provider each
 * time get() is called.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import okhttp3.OkHttpClient;

public final class KmpAdvertDetailsModule_ProvideKtorHttpClientFactory implements Factory<HttpClient> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public KmpAdvertDetailsModule_ProvideKtorHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    // No caching: every get() fetches the OkHttpClient again and asks the module for the client
    // wrapper again.
    return provideKtorHttpClient(okHttpClientProvider.get());
  }

  public static KmpAdvertDetailsModule_ProvideKtorHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new KmpAdvertDetailsModule_ProvideKtorHttpClientFactory(okHttpClientProvider);
  }

  public static HttpClient provideKtorHttpClient(OkHttpClient okHttpClient) {
    // A null HttpClient from the module is rejected with NullPointerException rather than returned
    // to callers.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideKtorHttpClient(okHttpClient));
  }
}
