/*
 * Supplies AdvertDetailsLauncher to Dagger through a factory with no dependencies, which reuses
 * one stateless factory instance from InstanceHolder.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;

public final class AdvertDetailsLauncher_Factory implements Factory<AdvertDetailsLauncher> {
  @Override
  public AdvertDetailsLauncher get() {
    // Each call builds a new launcher, and the factory itself holds no state.
    return newInstance();
  }

  public static AdvertDetailsLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertDetailsLauncher newInstance() {
    return new AdvertDetailsLauncher();
  }

  public static final class InstanceHolder {
    public static final AdvertDetailsLauncher_Factory INSTANCE = new AdvertDetailsLauncher_Factory();

    private InstanceHolder() {}
  }
}
