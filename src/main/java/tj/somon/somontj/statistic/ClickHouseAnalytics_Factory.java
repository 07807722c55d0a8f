package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.ApiService;

/**
 * Dagger factory. Each get() resolves the ApiService and DeviceIdProvider again and returns a new
 * ClickHouseAnalytics.
 */
public final class ClickHouseAnalytics_Factory implements Factory<ClickHouseAnalytics> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<DeviceIdProvider> providerProvider;

  public ClickHouseAnalytics_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DeviceIdProvider> providerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ClickHouseAnalytics get() {
    return newInstance(apiServiceProvider.get(), providerProvider.get());
  }

  public static ClickHouseAnalytics_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<DeviceIdProvider> providerProvider) {
    return new ClickHouseAnalytics_Factory(apiServiceProvider, providerProvider);
  }

  /**
   * Argument order follows the ClickHouseAnalytics constructor: API service first, device id
   * provider second.
   */
  public static ClickHouseAnalytics newInstance(ApiService apiService, DeviceIdProvider provider) {
    return new ClickHouseAnalytics(apiService, provider);
  }
}
