/*
 * Supplies AuthorNavigatorImpl to Dagger. Each get() builds a new instance through the no-argument
 * constructor, while create() always returns the one shared factory held by InstanceHolder.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;

public final class AuthorNavigatorImpl_Factory implements Factory<AuthorNavigatorImpl> {
  @Override
  public AuthorNavigatorImpl get() {
    return newInstance();
  }

  public static AuthorNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorNavigatorImpl newInstance() {
    return new AuthorNavigatorImpl();
  }

  public static final class InstanceHolder {
    public static final AuthorNavigatorImpl_Factory INSTANCE = new AuthorNavigatorImpl_Factory();

    private InstanceHolder() {}
  }
}
