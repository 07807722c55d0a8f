/*
 * Factory that returns the key module's constant, which is always true.
 */
package tj.somon.somontj.ui.detail.viewmodel;

import dagger.internal.Factory;

public final class AdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AdsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class loading gives lazy, one-time creation of the shared INSTANCE.
   */
  public static final class InstanceHolder {
    public static final AdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
