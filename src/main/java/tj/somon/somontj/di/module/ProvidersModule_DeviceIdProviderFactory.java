/*
 * Produces DeviceIdProvider by passing the PrefManager from its provider into
 * ProvidersModule.deviceIdProvider. The device interceptor factory takes this type as one of its
 * two inputs.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class ProvidersModule_DeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  public final ProvidersModule module;

  public final Provider<PrefManager> prefManagerProvider;

  public ProvidersModule_DeviceIdProviderFactory(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // PrefManager is fetched before the module method runs, so a failure while obtaining it
    // surfaces before any DeviceIdProvider is built.
    return deviceIdProvider(module, prefManagerProvider.get());
  }

  public static ProvidersModule_DeviceIdProviderFactory create(ProvidersModule module,
      Provider<PrefManager> prefManagerProvider) {
    return new ProvidersModule_DeviceIdProviderFactory(module, prefManagerProvider);
  }

  public static DeviceIdProvider deviceIdProvider(ProvidersModule instance,
      PrefManager prefManager) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.deviceIdProvider(prefManager));
  }
}
