/*
 * Builds ClickHouseAnalytics from three providers kept in public final fields. The constructor and
 * create only store those providers and never call them, so no dependency is resolved until get()
 * runs. get() then routes the three values through newInstance, which is the one place that calls
 * the ClickHouseAnalytics constructor.
 */
package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.AppVersionProvider;
import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

/**
 * Dagger factory. Each get() resolves the ApiService, DeviceIdProvider and AppVersionProvider again
 * and returns a new ClickHouseAnalytics.
 */
public final class ClickHouseAnalytics_Factory implements Factory<ClickHouseAnalytics> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<DeviceIdProvider> providerProvider;

  public final Provider<AppVersionProvider> appVersionProvider;

  public ClickHouseAnalytics_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DeviceIdProvider> providerProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.providerProvider = providerProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public ClickHouseAnalytics get() {
    // Java evaluates arguments left to right, so the providers are read as API service, then
    // device id, then app version; if any of them throws, no ClickHouseAnalytics is made.
    return newInstance(apiServiceProvider.get(), providerProvider.get(), appVersionProvider.get());
  }

  public static ClickHouseAnalytics_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<DeviceIdProvider> providerProvider,
      Provider<AppVersionProvider> appVersionProvider) {
    // create adds nothing beyond the constructor, and the factory it returns has not yet read any
    // provider.
    return new ClickHouseAnalytics_Factory(apiServiceProvider, providerProvider, appVersionProvider);
  }

  /**
   * Argument order follows the ClickHouseAnalytics constructor: API service first, device id
   * provider second, app version provider third.
   */
  public static ClickHouseAnalytics newInstance(ApiService apiService, DeviceIdProvider provider,
      AppVersionProvider appVersionProvider) {
    return new ClickHouseAnalytics(apiService, provider, appVersionProvider);
  }
}
