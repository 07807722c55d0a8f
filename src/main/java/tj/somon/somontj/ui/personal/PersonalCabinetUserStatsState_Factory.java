/*
 * Supplies PersonalCabinetUserStatsState objects through a stateless factory. create always
 * returns the one shared factory held by the nested holder class. get and newInstance build a
 * fresh state object on every call.
 */
package tj.somon.somontj.ui.personal;

import dagger.internal.Factory;

public final class PersonalCabinetUserStatsState_Factory implements Factory<PersonalCabinetUserStatsState> {
  @Override
  public PersonalCabinetUserStatsState get() {
    return newInstance();
  }

  public static PersonalCabinetUserStatsState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalCabinetUserStatsState newInstance() {
    return new PersonalCabinetUserStatsState();
  }

  /**
   * The shared factory is built when this class is first initialised, which happens when create
   * first reads INSTANCE. The JVM runs that initialiser only once, even when threads call create
   * at the same moment.
   */
  public static final class InstanceHolder {
    public static final PersonalCabinetUserStatsState_Factory INSTANCE = new PersonalCabinetUserStatsState_Factory();

    private InstanceHolder() {
    }
  }
}
