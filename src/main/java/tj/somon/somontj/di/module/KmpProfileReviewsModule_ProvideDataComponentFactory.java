/*
 * Supplies a ProfileReviewsDataComponent to the dependency graph from a Ktor HttpClient, a
 * PrefManager and a ServerAddressProvider. get() reads the three providers and forwards them to
 * the static helper, which calls KmpProfileReviewsModule.provideDataComponent as a static method,
 * with no module instance and no INSTANCE field. KmpProfileReviewsModule_ProvideRepositoryFactory
 * in this package takes this component type as its input.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.profilereviews.data.di.ProfileReviewsDataComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.ktor.client.HttpClient;
import tj.somon.somontj.model.system.PrefManager;

/**
 * Builds the profile reviews data component.
 */
public final class KmpProfileReviewsModule_ProvideDataComponentFactory implements Factory<ProfileReviewsDataComponent> {
  /**
   * Ktor client handed to the module; fetched on each get().
   */
  public final Provider<HttpClient> httpClientProvider;

  /**
   * Preferences passed through with the client.
   */
  public final Provider<PrefManager> prefManagerProvider;

  /**
   * Passed to the module as the third argument, after the client and preferences.
   */
  public final Provider<ServerAddressProvider> serverAddressProviderProvider;

  public KmpProfileReviewsModule_ProvideDataComponentFactory(Provider<HttpClient> httpClientProvider, Provider<PrefManager> prefManagerProvider, Provider<ServerAddressProvider> serverAddressProviderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.serverAddressProviderProvider = serverAddressProviderProvider;
  }

  @Override
  public ProfileReviewsDataComponent get() {
    // Providers are read in the order client, preferences, server address, and nothing is cached,
    // so each call returns whatever the module builds then.
    return provideDataComponent(httpClientProvider.get(), prefManagerProvider.get(), serverAddressProviderProvider.get());
  }

  public static KmpProfileReviewsModule_ProvideDataComponentFactory create(Provider<HttpClient> httpClientProvider, Provider<PrefManager> prefManagerProvider, Provider<ServerAddressProvider> serverAddressProviderProvider) {
    return new KmpProfileReviewsModule_ProvideDataComponentFactory(httpClientProvider, prefManagerProvider, serverAddressProviderProvider);
  }

  public static ProfileReviewsDataComponent provideDataComponent(HttpClient httpClient, PrefManager prefManager, ServerAddressProvider serverAddressProvider) {
    // Static module call; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpProfileReviewsModule.provideDataComponent(httpClient, prefManager, serverAddressProvider));
  }
}
