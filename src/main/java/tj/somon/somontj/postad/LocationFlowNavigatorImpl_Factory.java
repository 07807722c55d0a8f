/*
 * Supplies LocationFlowNavigatorImpl instances for injection. The navigator's constructor takes no
 * arguments, so one shared factory instance is enough.
 */
package tj.somon.somontj.postad;

import dagger.internal.Factory;

public final class LocationFlowNavigatorImpl_Factory implements Factory<LocationFlowNavigatorImpl> {
  /**
   * Returns a new navigator on every call, since nothing here caches it.
   */
  @Override
  public LocationFlowNavigatorImpl get() {
    return newInstance();
  }

  public static LocationFlowNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationFlowNavigatorImpl newInstance() {
    return new LocationFlowNavigatorImpl();
  }

  /**
   * Holder class delays creating the factory until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final LocationFlowNavigatorImpl_Factory INSTANCE = new LocationFlowNavigatorImpl_Factory();

    private InstanceHolder() {
    }
  }
}
