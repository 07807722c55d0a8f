/*
 * Dagger factory that builds AppsFlyerAnalytics from a Context and a DeviceIdProvider. create only
 * wraps the two providers. Each get() reads both providers again and passes them to newInstance,
 * which calls the constructor with the context first.
 */
package tj.somon.somontj.statistic;

import android.content.Context;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppsFlyerAnalytics_Factory implements Factory<AppsFlyerAnalytics> {
  public final Provider<Context> contextProvider;

  public final Provider<DeviceIdProvider> providerProvider;

  public AppsFlyerAnalytics_Factory(Provider<Context> contextProvider,
      Provider<DeviceIdProvider> providerProvider) {
    this.contextProvider = contextProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppsFlyerAnalytics get() {
    // Nothing is cached, so two calls to get() give two separate AppsFlyerAnalytics objects.
    return newInstance(contextProvider.get(), providerProvider.get());
  }

  public static AppsFlyerAnalytics_Factory create(
      Provider<Context> contextProvider,
      Provider<DeviceIdProvider> providerProvider) {
    return new AppsFlyerAnalytics_Factory(contextProvider, providerProvider);
  }

  public static AppsFlyerAnalytics newInstance(Context context, DeviceIdProvider provider) {
    return new AppsFlyerAnalytics(context, provider);
  }
}
