/*
 * Supplies a PublishPromoRepository to the dependency graph from a Ktor HttpClient and a
 * ServerAddressProvider, both handed to KmpPublishPromoModule.INSTANCE. get() reads the two
 * providers and forwards to the static helper.
 * KmpPublishPromoModule_ProvidePublishPromoUiComponentFactory in this package takes a
 * PublishPromoRepository as its first input.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.publishpromo.domain.repository.PublishPromoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.ktor.client.HttpClient;

/**
 * Builds the publish promo repository.
 */
public final class KmpPublishPromoModule_ProvidePublishPromoRepositoryFactory implements Factory<PublishPromoRepository> {
  /**
   * Ktor client the repository is given; fetched on each get().
   */
  public final Provider<HttpClient> httpClientProvider;

  /**
   * Passed to the module as the second argument, after the client.
   */
  public final Provider<ServerAddressProvider> serverAddressProviderProvider;

  public KmpPublishPromoModule_ProvidePublishPromoRepositoryFactory(Provider<HttpClient> httpClientProvider, Provider<ServerAddressProvider> serverAddressProviderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serverAddressProviderProvider = serverAddressProviderProvider;
  }

  @Override
  public PublishPromoRepository get() {
    // The client is read before the server address, and the module is asked again on every call.
    return providePublishPromoRepository(httpClientProvider.get(), serverAddressProviderProvider.get());
  }

  public static KmpPublishPromoModule_ProvidePublishPromoRepositoryFactory create(Provider<HttpClient> httpClientProvider, Provider<ServerAddressProvider> serverAddressProviderProvider) {
    return new KmpPublishPromoModule_ProvidePublishPromoRepositoryFactory(httpClientProvider, serverAddressProviderProvider);
  }

  public static PublishPromoRepository providePublishPromoRepository(HttpClient httpClient, ServerAddressProvider serverAddressProvider) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpPublishPromoModule.INSTANCE.providePublishPromoRepository(httpClient, serverAddressProvider));
  }
}
