/*
 * Builds DeviceInfoLoaderProvider from a DeviceInfoRepository. The result is the second input that
 * the device interceptor factory combines with DeviceIdProvider when it assembles
 * RefreshDeviceInterceptor.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.providers.DeviceInfoLoaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.device.DeviceInfoRepository;

public final class ProvidersModule_DeviceInfoLoaderProviderFactory implements Factory<DeviceInfoLoaderProvider> {
  public final ProvidersModule module;

  public final Provider<DeviceInfoRepository> deviceRepositoryProvider;

  public ProvidersModule_DeviceInfoLoaderProviderFactory(ProvidersModule module,
      Provider<DeviceInfoRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public DeviceInfoLoaderProvider get() {
    // The repository is taken from its provider on each call. Whether the same repository instance
    // comes back each time depends on how the component binds it, not on this factory.
    return deviceInfoLoaderProvider(module, deviceRepositoryProvider.get());
  }

  public static ProvidersModule_DeviceInfoLoaderProviderFactory create(ProvidersModule module,
      Provider<DeviceInfoRepository> deviceRepositoryProvider) {
    return new ProvidersModule_DeviceInfoLoaderProviderFactory(module, deviceRepositoryProvider);
  }

  public static DeviceInfoLoaderProvider deviceInfoLoaderProvider(ProvidersModule instance,
      DeviceInfoRepository deviceRepository) {
    // NullPointerException is thrown if the module returns null, so the interceptor never receives
    // a null loader.
    return Preconditions.checkNotNullFromProvides(instance.deviceInfoLoaderProvider(deviceRepository));
  }
}
