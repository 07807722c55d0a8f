/*
 * Factory for Boolean true. get() boxes the result of provide(), which delegates to
 * MainFlowViewModel_HiltModules.KeyModule.provide(). InstanceHolder keeps one shared instance,
 * which is created the first time that holder class is initialized.
 */
package tj.somon.somontj.ui.main;

import dagger.internal.Factory;

public final class MainFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MainFlowViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final MainFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainFlowViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
