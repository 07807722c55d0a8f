/*
 * Builds DeviceInfoRepository objects for Dagger from a Context, a DeviceApiService and a
 * PrefManager, each taken from a provider stored by the constructor. create() only stores the
 * providers. get() resolves them on each call. newInstance() is the one place that calls the
 * repository constructor, so any change to that constructor's parameters must be mirrored here.
 */
package tj.somon.somontj.model.repository.device;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.devicekey.DeviceApiService;

public final class DeviceInfoRepository_Factory implements Factory<DeviceInfoRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<DeviceApiService> apiProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public DeviceInfoRepository_Factory(Provider<Context> contextProvider,
      Provider<DeviceApiService> apiProvider, Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // Arguments are evaluated left to right, so the context provider is asked first. Nothing is
    // cached, so each call returns a new repository.
    return newInstance(contextProvider.get(), apiProvider.get(), prefManagerProvider.get());
  }

  public static DeviceInfoRepository_Factory create(Provider<Context> contextProvider,
      Provider<DeviceApiService> apiProvider, Provider<PrefManager> prefManagerProvider) {
    return new DeviceInfoRepository_Factory(contextProvider, apiProvider, prefManagerProvider);
  }

  public static DeviceInfoRepository newInstance(Context context, DeviceApiService api,
      PrefManager prefManager) {
    return new DeviceInfoRepository(context, api, prefManager);
  }
}
