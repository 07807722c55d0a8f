/*
 * Exposes the FirebaseRemoteConfig from FeatureToggleModule.Companion to Dagger. Because the
 * factory needs no inputs, every create() call returns the one instance held in InstanceHolder.
 */
package tj.somon.somontj.di.featuretoggles;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null config.
    return Preconditions.checkNotNullFromProvides(FeatureToggleModule.Companion.provideFirebaseRemoteConfig());
  }

  public static final class InstanceHolder {
    public static final FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory INSTANCE = new FeatureToggleModule_Companion_ProvideFirebaseRemoteConfigFactory();

    private InstanceHolder() {}
  }
}
