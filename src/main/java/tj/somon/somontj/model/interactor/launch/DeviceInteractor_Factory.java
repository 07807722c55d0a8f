/*
 * Supplies DeviceInteractor instances from providers for schedulers, device-info and push
 * repositories, and preferences. The providers are stored once. Each get() resolves all four and
 * passes them through newInstance into the DeviceInteractor constructor. The factory keeps no
 * result between calls, so whether interactors share repositories depends only on the providers'
 * scoping.
 */
package tj.somon.somontj.model.interactor.launch;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.device.DeviceInfoRepository;
import tj.somon.somontj.model.repository.device.PushRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class DeviceInteractor_Factory implements Factory<DeviceInteractor> {
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<DeviceInfoRepository> deviceRepositoryProvider;

  public final Provider<PushRepository> pushRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  /**
   * Only assigns fields, so building the factory calls no provider and cannot fail on a
   * dependency.
   */
  public DeviceInteractor_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInfoRepository> deviceRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<PrefManager> prefManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public DeviceInteractor get() {
    // All four providers are resolved on every call, in the order schedulers, device repository,
    // push repository, preferences.
    return newInstance(schedulersProvider.get(), deviceRepositoryProvider.get(), pushRepositoryProvider.get(), prefManagerProvider.get());
  }

  public static DeviceInteractor_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInfoRepository> deviceRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<PrefManager> prefManagerProvider) {
    return new DeviceInteractor_Factory(schedulersProvider, deviceRepositoryProvider, pushRepositoryProvider, prefManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four dependencies.
   */
  public static DeviceInteractor newInstance(SchedulersProvider schedulers,
      DeviceInfoRepository deviceRepository, PushRepository pushRepository,
      PrefManager prefManager) {
    return new DeviceInteractor(schedulers, deviceRepository, pushRepository, prefManager);
  }
}
