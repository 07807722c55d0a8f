/*
 * Delegates each request for ServerAddressProvider to the stored ProvidersModule, with no inputs
 * and no caching inside this factory.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerAddressProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_ServerAddressProviderFactory implements Factory<ServerAddressProvider> {
  public final ProvidersModule module;

  public ProvidersModule_ServerAddressProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ServerAddressProvider get() {
    return serverAddressProvider(module);
  }

  public static ProvidersModule_ServerAddressProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_ServerAddressProviderFactory(module);
  }

  public static ServerAddressProvider serverAddressProvider(ProvidersModule instance) {
    // NullPointerException is raised here if the module returns null, so consumers always get a
    // non-null provider.
    return Preconditions.checkNotNullFromProvides(instance.serverAddressProvider());
  }
}
