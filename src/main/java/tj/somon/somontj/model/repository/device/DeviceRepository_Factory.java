/*
 * Dagger factory for DeviceRepository that holds providers for Context, ApiService and
 * PrefManager. get resolves all three and hands them to newInstance, which calls the constructor
 * in that same order, and create is the static entry that builds the factory from the providers.
 */
package tj.somon.somontj.model.repository.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.ApiService;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public DeviceRepository_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> apiProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public DeviceRepository get() {
    // The providers are resolved in argument order on each call and no repository is cached, so
    // each get returns a new one.
    return newInstance(contextProvider.get(), apiProvider.get(), prefManagerProvider.get());
  }

  public static DeviceRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiService> apiProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new DeviceRepository_Factory(contextProvider, apiProvider, prefManagerProvider);
  }

  public static DeviceRepository newInstance(Context context, ApiService api, PrefManager prefManager) {
    return new DeviceRepository(context, api, prefManager);
  }
}
