/*
 * Supplies TimeoutProvider by calling ProvidersModule.timeoutProvider on each get, using the
 * module passed to the constructor or to create.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.TimeoutProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_TimeoutProviderFactory implements Factory<TimeoutProvider> {
  public final ProvidersModule module;

  public ProvidersModule_TimeoutProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public TimeoutProvider get() {
    return timeoutProvider(module);
  }

  public static ProvidersModule_TimeoutProviderFactory create(ProvidersModule module) {
    return new ProvidersModule_TimeoutProviderFactory(module);
  }

  public static TimeoutProvider timeoutProvider(ProvidersModule instance) {
    // A null result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.timeoutProvider());
  }
}
