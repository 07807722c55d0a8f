/*
 * Supplies the app-wide FirebaseRemoteConfig instance through a provider function on this
 * interface's companion object.
 */
package tj.somon.somontj.di.featuretoggles

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Singleton

/**
 * Provides the [FirebaseRemoteConfig] instance used for feature toggles.
 */
public interface FeatureToggleModule {

    public companion object {
        @Singleton
        public fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
            // Each call returns the SDK's shared default instance.
            return FirebaseRemoteConfig.getInstance()
        }
    }
}
