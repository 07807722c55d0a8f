/*
 * Assembles the RefreshDeviceInterceptor by resolving the device id provider and the device info
 * loader through their providers and passing both to ProvidersModule.
 */
package tj.somon.somontj.di.module;

import com.syverix.core.network.interceptors.RefreshDeviceInterceptor;
import com.syverix.core.network.providers.DeviceIdProvider;
import com.syverix.core.network.providers.DeviceInfoLoaderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidersModule_DeviceInterceptorProviderFactory implements Factory<RefreshDeviceInterceptor> {
  public ProvidersModule module;

  public Provider<DeviceIdProvider> deviceIdProvider;

  public Provider<DeviceInfoLoaderProvider> deviceInfoLoaderProvider;

  @Override
  public RefreshDeviceInterceptor get() {
    // All three public fields are read when get runs, so they must already hold values at that
    // point. The id provider is resolved before the info loader.
    return deviceInterceptorProvider(module, deviceIdProvider.get(), deviceInfoLoaderProvider.get());
  }

  public static RefreshDeviceInterceptor deviceInterceptorProvider(ProvidersModule instance,
      DeviceIdProvider deviceIdProvider, DeviceInfoLoaderProvider deviceInfoLoader) {
    // A null interceptor from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.deviceInterceptorProvider(deviceIdProvider, deviceInfoLoader));
  }
}
