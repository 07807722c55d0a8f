/*
 * Produces TokenProvider by handing the PrefManager from its provider to
 * ProvidersModule.tokenProvider. It follows the same PrefManager-backed path as the language,
 * device id and Chucker factories.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_TokenProviderFactory implements Factory<TokenProvider> {
  public final ProvidersModule module;

  public final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_TokenProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public TokenProvider get() {
    // PrefManager is obtained eagerly on each call and before the module method runs. Building a
    // TokenProvider therefore always resolves PrefManager first.
    return tokenProvider(module, prefManagerProvider.get());
  }

  public static ProvidersModule_TokenProviderFactory create(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    return new ProvidersModule_TokenProviderFactory(module, prefManagerProvider);
  }

  public static TokenProvider tokenProvider(ProvidersModule instance, PrefManager prefManager) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.tokenProvider(prefManager));
  }
}
