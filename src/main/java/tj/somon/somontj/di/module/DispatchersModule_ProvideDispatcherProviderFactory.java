/*
 * Supplies the DispatcherProvider from the DispatchersModule singleton. The factory has no
 * dependencies, so one shared factory instance serves every caller of create().
 */
package tj.somon.somontj.di.module;

import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchersModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static DispatchersModule_ProvideDispatcherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideDispatcherProvider());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, when create() first touches this class, and class
   * initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    public static final DispatchersModule_ProvideDispatcherProviderFactory INSTANCE = new DispatchersModule_ProvideDispatcherProviderFactory();

    private InstanceHolder() {}
  }
}
