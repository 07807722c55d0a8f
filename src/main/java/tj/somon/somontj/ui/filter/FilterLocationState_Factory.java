/*
 * Dagger factory for FilterLocationState that needs no inputs. create() returns one shared factory
 * held in a nested holder class, while get() and newInstance() build a new state object on every
 * call.
 */
package tj.somon.somontj.ui.filter;

import dagger.internal.Factory;

public final class FilterLocationState_Factory implements Factory<FilterLocationState> {
  @Override
  public FilterLocationState get() {
    return newInstance();
  }

  public static FilterLocationState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterLocationState newInstance() {
    return new FilterLocationState();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, which happens on the first
   * create() call.
   */
  public static final class InstanceHolder {
    public static final FilterLocationState_Factory INSTANCE = new FilterLocationState_Factory();

    private InstanceHolder() {
    }
  }
}
