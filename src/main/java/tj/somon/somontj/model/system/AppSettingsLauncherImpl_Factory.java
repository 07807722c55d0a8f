/*
 * Supplies AppSettingsLauncherImpl objects through its no-argument constructor, and get() returns
 * a new launcher each time.
 */
package tj.somon.somontj.model.system;

import dagger.internal.Factory;

public final class AppSettingsLauncherImpl_Factory implements Factory<AppSettingsLauncherImpl> {
  @Override
  public AppSettingsLauncherImpl get() {
    return newInstance();
  }

  public static AppSettingsLauncherImpl newInstance() {
    return new AppSettingsLauncherImpl();
  }

  public static final class InstanceHolder {
    /**
     * Holds one shared factory, built when InstanceHolder is first accessed.
     */
    public static final AppSettingsLauncherImpl_Factory INSTANCE = new AppSettingsLauncherImpl_Factory();

    private InstanceHolder() {}
  }
}
