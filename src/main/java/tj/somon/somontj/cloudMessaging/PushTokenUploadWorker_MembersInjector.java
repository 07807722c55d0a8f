/*
 * Sets the injected fields of a PushTokenUploadWorker from two providers. Each time injectMembers
 * is called, it fetches a PrefManager and then a DeviceInteractor and assigns them through the
 * static helpers. Those helpers can also set either field directly.
 */
package tj.somon.somontj.cloudMessaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class PushTokenUploadWorker_MembersInjector implements MembersInjector<PushTokenUploadWorker> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  public PushTokenUploadWorker_MembersInjector(Provider<PrefManager> prefManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  public static MembersInjector<PushTokenUploadWorker> create(
      Provider<PrefManager> prefManagerProvider, Provider<DeviceInteractor> deviceInteractorProvider) {
    return new PushTokenUploadWorker_MembersInjector(prefManagerProvider, deviceInteractorProvider);
  }

  @Override
  public void injectMembers(PushTokenUploadWorker instance) {
    // Each call gets values from the providers at that moment instead of values cached in this
    // injector.
    injectPrefManager(instance, prefManagerProvider.get());
    injectDeviceInteractor(instance, deviceInteractorProvider.get());
  }

  public static void injectPrefManager(PushTokenUploadWorker instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectDeviceInteractor(PushTokenUploadWorker instance,
      DeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }
}
