/*
 * Dagger factory for YandexAnalytics, which takes no dependencies. create always returns the
 * single factory held in InstanceHolder, while get() still builds a new YandexAnalytics on every
 * call.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;

public final class YandexAnalytics_Factory implements Factory<YandexAnalytics> {
  @Override
  public YandexAnalytics get() {
    return newInstance();
  }

  public static YandexAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YandexAnalytics newInstance() {
    return new YandexAnalytics();
  }

  // Lazily holds the shared factory instance
  public static final class InstanceHolder {
    public static final YandexAnalytics_Factory INSTANCE = new YandexAnalytics_Factory();

    private InstanceHolder() {
    }
  }
}
