/*
 * Groups LaunchViewModel's Hilt key module and binds module. Private constructors stop either one
 * from being instantiated.
 */
package tj.somon.somontj.presentation.launch;

public final class LaunchViewModel_HiltModules {
  private LaunchViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The boolean is the value registered for this view model's key.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
