/*
 * Exposes KeyModule's constant true as a Boolean factory. get boxes the result of the static
 * provide, which forwards to PersonalCabinetViewModel_HiltModules.KeyModule.provide. One shared
 * factory sits in the nested holder.
 */
package tj.somon.somontj.ui.personal;

import dagger.internal.Factory;

public final class PersonalCabinetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean here to satisfy Factory<Boolean>.
    return provide();
  }

  public static boolean provide() {
    return PersonalCabinetViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final PersonalCabinetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalCabinetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
