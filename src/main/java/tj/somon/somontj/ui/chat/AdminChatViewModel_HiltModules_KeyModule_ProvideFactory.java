/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; get boxes the static result, which is
 * always true.
 */
package tj.somon.somontj.ui.chat;

import dagger.internal.Factory;

public final class AdminChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AdminChatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so one shared instance is enough; it is built when InstanceHolder
   * first loads.
   */
  public static final class InstanceHolder {
    public static final AdminChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminChatViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
