/*
 * Builds LaunchViewModel instances for Dagger from four providers: schedulers, a device
 * interactor, a resources provider and an ActionManager for DebugEvent. get() resolves every
 * provider on each call and passes the values through newInstance. create() wires the providers,
 * and newInstance allows direct construction from concrete values.
 */
package tj.somon.somontj.presentation.launch;

import com.syverix.core.ActionManager;
import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<DeviceInteractor> deviceInteractorProvider;

  public final Provider<ResourcesProvider> resourceManagerProvider;

  public final Provider<ActionManager<DebugEvent>> actionMProvider;

  public LaunchViewModel_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<ActionManager<DebugEvent>> actionMProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.actionMProvider = actionMProvider;
  }

  @Override
  public LaunchViewModel get() {
    // The provider order matches the LaunchViewModel constructor: schedulers, device interactor,
    // resources, then the action manager.
    return newInstance(schedulersProvider.get(), deviceInteractorProvider.get(), resourceManagerProvider.get(), actionMProvider.get());
  }

  public static LaunchViewModel_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<ActionManager<DebugEvent>> actionMProvider) {
    return new LaunchViewModel_Factory(schedulersProvider, deviceInteractorProvider, resourceManagerProvider, actionMProvider);
  }

  public static LaunchViewModel newInstance(SchedulersProvider schedulersProvider,
      DeviceInteractor deviceInteractor, ResourcesProvider resourceManager,
      ActionManager<DebugEvent> actionM) {
    // The field is named resourceManager, but it holds a ResourcesProvider. Keep the argument
    // order in step with the constructor if parameters change.
    return new LaunchViewModel(schedulersProvider, deviceInteractor, resourceManager, actionM);
  }
}
