/*
 * Exposes AppVersionProvider by calling ProvidersModule.appVersionProvider on every get, using the
 * module fixed at construction either directly or through create.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.AppVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_AppVersionProviderFactory implements Factory<AppVersionProvider> {
  public final ProvidersModule module;

  public ProvidersModule_AppVersionProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public AppVersionProvider get() {
    return appVersionProvider(module);
  }

  public static ProvidersModule_AppVersionProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_AppVersionProviderFactory(module);
  }

  public static AppVersionProvider appVersionProvider(ProvidersModule instance) {
    // A null return stops here with NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.appVersionProvider());
  }
}
