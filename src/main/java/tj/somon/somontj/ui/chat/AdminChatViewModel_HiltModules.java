/*
 * Groups two nested module classes for AdminChatViewModel. KeyModule.provide always returns true,
 * and private constructors stop all three classes from being instantiated.
 */
package tj.somon.somontj.ui.chat;

public final class AdminChatViewModel_HiltModules {
  private AdminChatViewModel_HiltModules() {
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
