/*
 * Holds the module classes keyed to AdsViewModel; private constructors stop the outer class and
 * both nested modules from being instantiated.
 */
package tj.somon.somontj.ui.detail.viewmodel;

public final class AdsViewModel_HiltModules {
  private AdsViewModel_HiltModules() {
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
