/*
 * Supplies ServerUpdateActionsProvider by delegating each get to the ProvidersModule stored at
 * construction. The factory adds no dependencies and no caching of its own.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.ServerUpdateActionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_ProvideServerUpdateActionsFactory implements Factory<ServerUpdateActionsProvider> {
  public final ProvidersModule module;

  public ProvidersModule_ProvideServerUpdateActionsFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ServerUpdateActionsProvider get() {
    return provideServerUpdateActions(module);
  }

  public static ProvidersModule_ProvideServerUpdateActionsFactory create(ProvidersModule module) {
    return new ProvidersModule_ProvideServerUpdateActionsFactory(module);
  }

  public static ServerUpdateActionsProvider provideServerUpdateActions(ProvidersModule instance) {
    // The module's result is checked for null here, and a NullPointerException is thrown rather
    // than the null being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideServerUpdateActions());
  }
}
