/*
 * Builds FeatureToggleProviderImpl for Dagger from a FirebaseRemoteConfig provider: get() reads
 * the provider and passes the config to newInstance, which calls the constructor directly.
 */
package tj.somon.somontj.di.featuretoggles;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeatureToggleProviderImpl_Factory implements Factory<FeatureToggleProviderImpl> {
  public final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public FeatureToggleProviderImpl_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {

    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public FeatureToggleProviderImpl get() {
    // The config is fetched on each get() call, so whether successive toggle providers share one
    // config depends on how the supplied provider is scoped.
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static FeatureToggleProviderImpl_Factory create(
      final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {

    return new FeatureToggleProviderImpl_Factory(firebaseRemoteConfigProvider);
  }

  public static FeatureToggleProviderImpl newInstance(
      final FirebaseRemoteConfig firebaseRemoteConfig) {
    return new FeatureToggleProviderImpl(firebaseRemoteConfig);
  }
}
