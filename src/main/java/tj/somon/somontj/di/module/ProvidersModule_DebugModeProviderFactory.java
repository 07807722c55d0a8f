/*
 * Returns DebugModeProvider straight from ProvidersModule, with no other dependency, and calls the
 * module method again on each get.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.DebugModeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_DebugModeProviderFactory implements Factory<DebugModeProvider> {
  public final ProvidersModule module;

  public ProvidersModule_DebugModeProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public DebugModeProvider get() {
    return debugModeProvider(module);
  }

  public static ProvidersModule_DebugModeProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_DebugModeProviderFactory(module);
  }

  public static DebugModeProvider debugModeProvider(ProvidersModule instance) {
    // A null result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.debugModeProvider());
  }
}
