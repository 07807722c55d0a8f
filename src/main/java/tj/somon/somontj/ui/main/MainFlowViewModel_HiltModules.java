/*
 * Holds two nested classes with private constructors. Only KeyModule.provide() has behavior, and
 * it returns true unconditionally.
 */
package tj.somon.somontj.ui.main;

public final class MainFlowViewModel_HiltModules {
  private MainFlowViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
