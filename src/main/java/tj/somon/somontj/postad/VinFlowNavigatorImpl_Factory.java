/*
 * Supplies VinFlowNavigatorImpl instances. With no dependencies, a single factory instance is
 * shared through a holder class.
 */
package tj.somon.somontj.postad;

import dagger.internal.Factory;

public final class VinFlowNavigatorImpl_Factory implements Factory<VinFlowNavigatorImpl> {
  /**
   * Constructs a fresh navigator on every call, with no caching.
   */
  @Override
  public VinFlowNavigatorImpl get() {
    return newInstance();
  }

  public static VinFlowNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VinFlowNavigatorImpl newInstance() {
    return new VinFlowNavigatorImpl();
  }

  public static final class InstanceHolder {
    public static final VinFlowNavigatorImpl_Factory INSTANCE = new VinFlowNavigatorImpl_Factory();

    private InstanceHolder() {
    }
  }
}
