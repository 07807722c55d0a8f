/*
 * Groups two nested module classes for AuthorViewModel. Neither they nor this class can be
 * instantiated, and KeyModule.provide() always returns true.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

public final class AuthorViewModel_HiltModules {
  private AuthorViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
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
