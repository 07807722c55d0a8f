/*
 * Sets the Router, PrefManager and DeviceInteractor fields of a SplashFragment, one static method
 * each. Each method only assigns its argument, with no null check, so a field keeps its default
 * until its method has run. The methods share no state, so their order does not matter.
 */
package tj.somon.somontj.ui.launch;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class SplashFragment_MembersInjector {
  public static void injectRouter(SplashFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPrefManager(SplashFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectDeviceInteractor(SplashFragment instance,
      DeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }
}
