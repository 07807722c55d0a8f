/*
 * Writes resolved dependencies into a LaunchPresenter. The instance form holds one Provider per
 * dependency. On injectMembers it pulls a value from each Provider and hands it to the matching
 * static setter, which only writes the field.
 */
package tj.somon.somontj.presentation.launch;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;

/**
 * Sets LaunchPresenter's three lateinit fields. The legacy AppComponent and LaunchPresenter_Factory
 * call the static setters.
 */
public final class LaunchPresenter_MembersInjector implements MembersInjector<LaunchPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The providers are only stored here; get() waits until injectMembers, so each injection asks
   * every provider again.
   */
  public LaunchPresenter_MembersInjector(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * A static factory that takes the same arguments as the constructor, in the same order.
   */
  public static MembersInjector<LaunchPresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new LaunchPresenter_MembersInjector(schedulersProvider, deviceInteractorProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(LaunchPresenter instance) {
    // These writes run in a different order from the constructor's parameters; no setter reads
    // another field, so the order has no effect.
    injectDeviceInteractor(instance, deviceInteractorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * The static setters let a caller that already holds a value set one field without building an
   * injector.
   */
  public static void injectDeviceInteractor(LaunchPresenter instance,
      DeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }

  public static void injectSchedulers(LaunchPresenter instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectResourceManager(LaunchPresenter instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
