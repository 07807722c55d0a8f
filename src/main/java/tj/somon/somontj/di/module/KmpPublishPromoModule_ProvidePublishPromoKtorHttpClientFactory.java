/*
 * Supplies a Ktor HttpClient for publish promo by passing the app's OkHttpClient to
 * KmpPublishPromoModule.INSTANCE; get() forwards to the static helper, which rejects a null
 * result.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.ktor.client.HttpClient;
import okhttp3.OkHttpClient;

/**
 * Builds the publish promo Ktor client on the app's OkHttp client.
 */
public final class KmpPublishPromoModule_ProvidePublishPromoKtorHttpClientFactory implements Factory<HttpClient> {
  /**
   * OkHttp client fetched on each get() and handed to the module.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public KmpPublishPromoModule_ProvidePublishPromoKtorHttpClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    // Nothing is cached, so repeated calls each ask the module for a client.
    return providePublishPromoKtorHttpClient(okHttpClientProvider.get());
  }

  public static KmpPublishPromoModule_ProvidePublishPromoKtorHttpClientFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new KmpPublishPromoModule_ProvidePublishPromoKtorHttpClientFactory(okHttpClientProvider);
  }

  public static HttpClient providePublishPromoKtorHttpClient(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(KmpPublishPromoModule.INSTANCE.providePublishPromoKtorHttpClient(okHttpClient));
  }
}
