/*
 * Exposes KeyModule.provide() as a Boolean factory. get() boxes the value from provide(), which
 * delegates to KeyModule and so always yields true. One shared instance is kept in InstanceHolder.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

import dagger.internal.Factory;

public final class AuthorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AuthorViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final AuthorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
