/*
 * Supplies AdvertRepositoryImpl, which takes no dependencies, so get() and newInstance both build
 * a new instance with no arguments.
 */
package tj.somon.somontj.domain.my.advert.repository;

import dagger.internal.Factory;

public final class AdvertRepositoryImpl_Factory implements Factory<AdvertRepositoryImpl> {
  @Override
  public AdvertRepositoryImpl get() {
    return newInstance();
  }

  public static AdvertRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertRepositoryImpl newInstance() {
    return new AdvertRepositoryImpl();
  }

  /**
   * The JVM initializes this holder class on first access, so create() lazily returns one shared
   * factory.
   */
  public static final class InstanceHolder {
    public static final AdvertRepositoryImpl_Factory INSTANCE = new AdvertRepositoryImpl_Factory();

    private InstanceHolder() {}
  }
}
