/*
 * Supplies PromoStoriesSessionGate objects that need no dependencies. create always returns the
 * one InstanceHolder factory, while get and newInstance build a new gate on every call, so any
 * sharing of a gate is up to the caller.
 */
package tj.somon.somontj.ui.home;

import dagger.internal.Factory;

public final class PromoStoriesSessionGate_Factory implements Factory<PromoStoriesSessionGate> {
  @Override
  public PromoStoriesSessionGate get() {
    return newInstance();
  }

  public static PromoStoriesSessionGate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromoStoriesSessionGate newInstance() {
    return new PromoStoriesSessionGate();
  }

  public static final class InstanceHolder {
    public static final PromoStoriesSessionGate_Factory INSTANCE = new PromoStoriesSessionGate_Factory();

    private InstanceHolder() {}
  }
}
