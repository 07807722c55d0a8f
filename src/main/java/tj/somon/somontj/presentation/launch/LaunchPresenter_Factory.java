/*
 * Creates a LaunchPresenter in two steps: it calls a no-argument constructor, then fills three
 * members from the providers through LaunchPresenter_MembersInjector. Because injection happens
 * after construction, none of the injected values exist yet while LaunchPresenter's constructor
 * runs. Each get call resolves every provider again and returns a new, fully injected presenter.
 */
package tj.somon.somontj.presentation.launch;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public LaunchPresenter_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public LaunchPresenter get() {
    // The instance must exist before the injector can write into it, so construction comes first.
    LaunchPresenter instance = newInstance();
    // Injection order here is device interactor, schedulers, resource manager, which is not the
    // order the fields are declared in. The presenter is returned only after all three are set.
    LaunchPresenter_MembersInjector.injectDeviceInteractor(instance, deviceInteractorProvider.get());
    LaunchPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LaunchPresenter_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    return instance;
  }

  public static LaunchPresenter_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new LaunchPresenter_Factory(
        schedulersProvider, deviceInteractorProvider, resourceManagerProvider);
  }

  /**
   * The constructor takes nothing; the fields are set afterwards through the members injector.
   */
  public static LaunchPresenter newInstance() {
    return new LaunchPresenter();
  }
}
