/*
 * Creates the ChuckerProvider from ProvidersModule. It feeds the module the PrefManager that its
 * provider returns at the moment get is called.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ChuckerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_ChuckerProviderFactory implements Factory<ChuckerProvider> {
  public final ProvidersModule module;

  public final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_ChuckerProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public ChuckerProvider get() {
    // PrefManager is resolved eagerly on each call, unlike the deferred Lazy used in the Gson
    // factory. Building this provider therefore always obtains a PrefManager first.
    return chuckerProvider(module, prefManagerProvider.get());
  }

  public static ProvidersModule_ChuckerProviderFactory create(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    return new ProvidersModule_ChuckerProviderFactory(module, prefManagerProvider);
  }

  public static ChuckerProvider chuckerProvider(ProvidersModule instance,
      PrefManager prefManager) {
    // NullPointerException is thrown if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.chuckerProvider(prefManager));
  }
}
