/*
 * Returns VigoSessionProvider straight from ProvidersModule, with no dependencies, and calls the
 * module method again on each get.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.VigoSessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_VigoSessionProviderFactory implements Factory<VigoSessionProvider> {
  public final ProvidersModule module;

  public ProvidersModule_VigoSessionProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public VigoSessionProvider get() {
    return vigoSessionProvider(module);
  }

  public static ProvidersModule_VigoSessionProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_VigoSessionProviderFactory(module);
  }

  public static VigoSessionProvider vigoSessionProvider(ProvidersModule instance) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.vigoSessionProvider());
  }
}
