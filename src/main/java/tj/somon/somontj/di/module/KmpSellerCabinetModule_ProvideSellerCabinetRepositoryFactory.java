/*
 * Supplies a SellerCabinetRepository to the dependency graph from a Ktor HttpClient, a
 * ServerAddressProvider and an AppPreferences, all handed to KmpSellerCabinetModule.INSTANCE.
 * get() reads the three providers and forwards them to the static helper. The AppPreferences type
 * matches what KmpSellerCabinetModule_ProvideAppPreferencesFactory yields, and the HttpClient type
 * matches the seller cabinet Ktor client factory in this package.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.sellercabinet.domain.repository.AppPreferences;
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.ktor.client.HttpClient;

/**
 * Builds the seller cabinet repository.
 */
public final class KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory implements Factory<SellerCabinetRepository> {
  /**
   * Ktor client the repository is given; fetched on each get().
   */
  public final Provider<HttpClient> httpClientProvider;

  /**
   * Passed to the module as the second argument, between the client and the preferences.
   */
  public final Provider<ServerAddressProvider> serverAddressProviderProvider;

  /**
   * Preferences passed to the module as the last argument.
   */
  public final Provider<AppPreferences> appPreferencesProvider;

  public KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory(Provider<HttpClient> httpClientProvider, Provider<ServerAddressProvider> serverAddressProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serverAddressProviderProvider = serverAddressProviderProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SellerCabinetRepository get() {
    // Providers are read in the order client, server address, preferences, and the module is asked
    // again on every call, since the factory keeps no repository.
    return provideSellerCabinetRepository(httpClientProvider.get(), serverAddressProviderProvider.get(), appPreferencesProvider.get());
  }

  public static KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory create(Provider<HttpClient> httpClientProvider, Provider<ServerAddressProvider> serverAddressProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new KmpSellerCabinetModule_ProvideSellerCabinetRepositoryFactory(httpClientProvider, serverAddressProviderProvider, appPreferencesProvider);
  }

  public static SellerCabinetRepository provideSellerCabinetRepository(HttpClient httpClient, ServerAddressProvider serverAddressProvider, AppPreferences appPreferences) {
    // A null repository from the module throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetRepository(httpClient, serverAddressProvider, appPreferences));
  }
}
