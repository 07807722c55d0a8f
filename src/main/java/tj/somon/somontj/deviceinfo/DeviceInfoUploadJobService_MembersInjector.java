/*
 * Dagger members injector that fills the deviceInteractor field of a DeviceInfoUploadJobService
 * from a Provider, for services the framework creates rather than Dagger.
 */
package tj.somon.somontj.deviceinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;

public final class DeviceInfoUploadJobService_MembersInjector implements MembersInjector<DeviceInfoUploadJobService> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  public DeviceInfoUploadJobService_MembersInjector(
      Provider<DeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  public static MembersInjector<DeviceInfoUploadJobService> create(
      Provider<DeviceInteractor> deviceInteractorProvider) {
    return new DeviceInfoUploadJobService_MembersInjector(deviceInteractorProvider);
  }

  @Override
  public void injectMembers(DeviceInfoUploadJobService instance) {
    // Each injection calls get() again, so whether instances share one DeviceInteractor depends on
    // the provider's scope.
    injectDeviceInteractor(instance, deviceInteractorProvider.get());
  }

  public static void injectDeviceInteractor(DeviceInfoUploadJobService instance,
      DeviceInteractor deviceInteractor) {
    // The field is assigned directly, so it must not be private and it stays unset until injection
    // has run.
    instance.deviceInteractor = deviceInteractor;
  }
}
