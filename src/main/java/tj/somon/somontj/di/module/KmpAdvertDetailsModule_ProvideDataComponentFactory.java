/*
 * Builds the advert-details DataComponent from a Ktor HttpClient, the app's PrefManager and a
 * ServerAddressProvider, each taken from its own provider. get() resolves them in the order
 * client, preferences, server address. It hands them through the static method to
 * KmpAdvertDetailsModule.INSTANCE.provideDataComponent, which throws NullPointerException on a
 * null result.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import tj.somon.somontj.model.system.PrefManager;

public final class KmpAdvertDetailsModule_ProvideDataComponentFactory implements Factory<DataComponent> {
  /**
   * The HttpClient provider is resolved first on each get(), and the returned component is built
   * from whatever client that provider yields at that moment.
   */
  public final Provider<HttpClient> httpClientProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<ServerAddressProvider> serverAddressProvider;

  public KmpAdvertDetailsModule_ProvideDataComponentFactory(
      Provider<HttpClient> httpClientProvider, Provider<PrefManager> prefManagerProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    this.httpClientProvider = httpClientProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.serverAddressProvider = serverAddressProvider;
  }

  @Override
  public DataComponent get() {
    return provideDataComponent(httpClientProvider.get(), prefManagerProvider.get(), serverAddressProvider.get());
  }

  public static KmpAdvertDetailsModule_ProvideDataComponentFactory create(
      Provider<HttpClient> httpClientProvider, Provider<PrefManager> prefManagerProvider,
      Provider<ServerAddressProvider> serverAddressProvider) {
    // Each create() call returns a new factory wrapping the same three providers. The factory
    // keeps no other state.
    return new KmpAdvertDetailsModule_ProvideDataComponentFactory(httpClientProvider, prefManagerProvider, serverAddressProvider);
  }

  public static DataComponent provideDataComponent(HttpClient httpClient, PrefManager prefManager,
      ServerAddressProvider serverAddressProvider) {
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideDataComponent(httpClient, prefManager, serverAddressProvider));
  }
}
