/*
 * Supplies a Ktor HttpClient for profile reviews by passing the app's OkHttpClient to the static
 * KmpProfileReviewsModule.provideHttpClient; get() forwards to the static helper.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.ktor.client.HttpClient;
import okhttp3.OkHttpClient;

/**
 * Builds the profile reviews Ktor client on the app's OkHttp client.
 */
public final class KmpProfileReviewsModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  /**
   * OkHttp client fetched on each get() and handed to the module.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public KmpProfileReviewsModule_ProvideHttpClientFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    // No client is kept here; every call asks the module again.
    return provideHttpClient(okHttpClientProvider.get());
  }

  public static KmpProfileReviewsModule_ProvideHttpClientFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new KmpProfileReviewsModule_ProvideHttpClientFactory(okHttpClientProvider);
  }

  public static HttpClient provideHttpClient(OkHttpClient okHttpClient) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(KmpProfileReviewsModule.provideHttpClient(okHttpClient));
  }
}
