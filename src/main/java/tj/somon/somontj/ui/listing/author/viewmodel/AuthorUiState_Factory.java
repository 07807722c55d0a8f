/*
 * Creates AuthorUiState objects. create() returns the one shared factory kept in InstanceHolder,
 * and get() builds a new state on every call through newInstance().
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

import dagger.internal.Factory;

public final class AuthorUiState_Factory implements Factory<AuthorUiState> {
  @Override
  public AuthorUiState get() {
    return newInstance();
  }

  public static AuthorUiState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorUiState newInstance() {
    return new AuthorUiState();
  }

  public static final class InstanceHolder {
    public static final AuthorUiState_Factory INSTANCE = new AuthorUiState_Factory();

    private InstanceHolder() {
    }
  }
}
