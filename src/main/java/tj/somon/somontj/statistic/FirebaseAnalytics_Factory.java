/*
 * Dagger factory for FirebaseAnalytics, which needs only a DeviceIdProvider. get() reads that
 * provider on every call and passes it to newInstance, so each call yields a new
 * FirebaseAnalytics.
 */
package tj.somon.somontj.statistic;

import com.syverix.core.network.providers.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseAnalytics_Factory implements Factory<FirebaseAnalytics> {
  public final Provider<DeviceIdProvider> providerProvider;

  public FirebaseAnalytics_Factory(Provider<DeviceIdProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return newInstance(providerProvider.get());
  }

  /**
   * create only wraps the provider and reads nothing until get() runs.
   */
  public static FirebaseAnalytics_Factory create(
      Provider<DeviceIdProvider> providerProvider) {
    return new FirebaseAnalytics_Factory(providerProvider);
  }

  public static FirebaseAnalytics newInstance(DeviceIdProvider provider) {
    return new FirebaseAnalytics(provider);
  }
}
