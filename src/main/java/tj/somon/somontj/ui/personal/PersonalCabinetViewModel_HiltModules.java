/*
 * Groups two nested module classes for PersonalCabinetViewModel. The outer class and both modules
 * have private constructors, so none of them can be instantiated from outside.
 */
package tj.somon.somontj.ui.personal;

public final class PersonalCabinetViewModel_HiltModules {
  private PersonalCabinetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true, with no inputs and no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
