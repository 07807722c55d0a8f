/*
 * Stores a Router and a PrefManager directly into a DebugFragment's fields. The two methods are
 * independent and can run in either order, and neither checks its argument for null.
 */
package tj.somon.somontj.ui.launch;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.model.system.PrefManager;

public final class DebugFragment_MembersInjector {
  public static void injectRouter(DebugFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPrefManager(DebugFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
