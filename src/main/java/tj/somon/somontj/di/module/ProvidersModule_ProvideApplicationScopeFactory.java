/*
 * Returns the CoroutineScope from ProvidersModule.provideApplicationScope on every get. Whether
 * callers share one scope is decided by the module or the component's scoping.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ProvidersModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  public final ProvidersModule module;

  public ProvidersModule_ProvideApplicationScopeFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(module);
  }

  public static ProvidersModule_ProvideApplicationScopeFactory create(ProvidersModule module) {
    return new ProvidersModule_ProvideApplicationScopeFactory(module);
  }

  public static CoroutineScope provideApplicationScope(ProvidersModule instance) {
    // A null scope from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}
