/*
 * Dagger factory for PostHogAnalytics, built from a DeviceIdProvider and an AppVersionProvider.
 * The providers are stored at construction and read only inside get(), device id first, so each
 * call makes a new PostHogAnalytics. newInstance is the single place that calls the constructor.
 */
package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostHogAnalytics_Factory implements Factory<PostHogAnalytics> {
  public final Provider<DeviceIdProvider> providerProvider;

  public final Provider<AppVersionProvider> appVersionProvider;

  public PostHogAnalytics_Factory(Provider<DeviceIdProvider> providerProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    this.providerProvider = providerProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public PostHogAnalytics get() {
    return newInstance(providerProvider.get(), appVersionProvider.get());
  }

  public static PostHogAnalytics_Factory create(
      Provider<DeviceIdProvider> providerProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    return new PostHogAnalytics_Factory(providerProvider, appVersionProvider);
  }

  /**
   * Takes the device id provider first and the app version provider second, matching the
   * constructor.
   */
  public static PostHogAnalytics newInstance(DeviceIdProvider provider,
      AppVersionProvider appVersionProvider) {
    return new PostHogAnalytics(provider, appVersionProvider);
  }
}
