/*
 * Supplies LocalViewedRepositoryImpl objects, which need no dependencies. The factory holds no
 * state, so one shared instance serves every caller.
 */
package tj.somon.somontj.model.repository.viewed;

import dagger.internal.Factory;

public final class LocalViewedRepositoryImpl_Factory implements Factory<LocalViewedRepositoryImpl> {
  @Override
  public LocalViewedRepositoryImpl get() {
    return newInstance();
  }

  public static LocalViewedRepositoryImpl_Factory create() {
    // Returns the single factory held by InstanceHolder. The holder class is loaded, and INSTANCE
    // built, on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static LocalViewedRepositoryImpl newInstance() {
    return new LocalViewedRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final LocalViewedRepositoryImpl_Factory INSTANCE = new LocalViewedRepositoryImpl_Factory();

    private InstanceHolder() {}
  }
}
