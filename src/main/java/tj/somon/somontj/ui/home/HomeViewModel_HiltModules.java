/*
 * Groups two holder classes that cannot be instantiated; only KeyModule.provide has behavior, and
 * it always returns true.
 */
package tj.somon.somontj.ui.home;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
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
