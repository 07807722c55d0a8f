/*
 * Dagger factory that exposes the constant result of KeyModule.provide(). get() boxes the value
 * into a Boolean. InstanceHolder keeps one shared factory instance, created when the holder class
 * is first loaded, because the factory has no state.
 */
package tj.somon.somontj.presentation.launch;

import dagger.internal.Factory;

public final class LaunchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LaunchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class lazily and thread-safely, so INSTANCE is built once, on
   * first use.
   */
  public static final class InstanceHolder {
    public static final LaunchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LaunchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
