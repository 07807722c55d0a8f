/*
 * Supplies a Ktor HttpClient for the seller cabinet by passing the app's OkHttpClient to
 * KmpSellerCabinetModule.INSTANCE; get() forwards to the static helper, which rejects a null
 * result.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.ktor.client.HttpClient;
import okhttp3.OkHttpClient;

/**
 * Builds the seller cabinet Ktor client on the app's OkHttp client.
 */
public final class KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory implements Factory<HttpClient> {
  /**
   * OkHttp client fetched on each get() and handed to the module.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    // Nothing is cached, so repeated calls each ask the module for a client.
    return provideSellerCabinetKtorHttpClient(okHttpClientProvider.get());
  }

  public static KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new KmpSellerCabinetModule_ProvideSellerCabinetKtorHttpClientFactory(okHttpClientProvider);
  }

  public static HttpClient provideSellerCabinetKtorHttpClient(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetKtorHttpClient(okHttpClient));
  }
}
