/*
 * Builds a GsonProvider, which has no dependencies. create hands out one shared factory from a
 * lazily loaded holder class, while get and newInstance build a new GsonProvider on each call.
 */
package tj.somon.somontj.toothpick.provider;

import dagger.internal.Factory;

public final class GsonProvider_Factory implements Factory<GsonProvider> {
  @Override
  public GsonProvider get() {
    return newInstance();
  }

  public static GsonProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonProvider newInstance() {
    return new GsonProvider();
  }

  private static final class InstanceHolder {
    private static final GsonProvider_Factory INSTANCE = new GsonProvider_Factory();
  }
}
