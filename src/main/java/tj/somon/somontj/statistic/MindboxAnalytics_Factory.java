/*
 * Dagger factory for MindboxAnalytics, which combines an Android Context, a DeviceIdProvider and
 * the PrefManager. get() resolves all three providers on each call, left to right, and passes them
 * to newInstance. newInstance calls the constructor in the same order.
 */
package tj.somon.somontj.statistic;

import android.content.Context;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class MindboxAnalytics_Factory implements Factory<MindboxAnalytics> {
  public final Provider<Context> contextProvider;

  public final Provider<DeviceIdProvider> deviceIdProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public MindboxAnalytics_Factory(Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public MindboxAnalytics get() {
    // Each call returns a new MindboxAnalytics; which kind of Context it gets depends only on what
    // contextProvider yields.
    return newInstance(contextProvider.get(), deviceIdProvider.get(), prefManagerProvider.get());
  }

  public static MindboxAnalytics_Factory create(
      Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new MindboxAnalytics_Factory(contextProvider, deviceIdProvider, prefManagerProvider);
  }

  public static MindboxAnalytics newInstance(Context context, DeviceIdProvider deviceIdProvider,
      PrefManager prefManager) {
    return new MindboxAnalytics(context, deviceIdProvider, prefManager);
  }
}
