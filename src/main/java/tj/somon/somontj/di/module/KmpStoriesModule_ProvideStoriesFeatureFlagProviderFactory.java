/*
 * Turns the app's FeatureToggleProvider into the StoriesFeatureFlagProvider that the stories UI
 * component takes, by way of KmpStoriesModule. get() resolves the toggle provider and passes it to
 * the static provide method, which calls the module object and rejects a null result.
 */
package tj.somon.somontj.di.module;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the stories feature flag provider over the app's toggles.
 */
public final class KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory implements Factory<StoriesFeatureFlagProvider> {
  /**
   * Resolved on each get(), so building the factory does not create the toggle provider.
   */
  public final Provider<FeatureToggleProvider> featureToggleProviderProvider;

  public KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory(Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    this.featureToggleProviderProvider = featureToggleProviderProvider;
  }

  @Override
  public StoriesFeatureFlagProvider get() {
    return provideStoriesFeatureFlagProvider(featureToggleProviderProvider.get());
  }

  public static KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory create(Provider<FeatureToggleProvider> featureToggleProviderProvider) {
    return new KmpStoriesModule_ProvideStoriesFeatureFlagProviderFactory(featureToggleProviderProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static StoriesFeatureFlagProvider provideStoriesFeatureFlagProvider(FeatureToggleProvider featureToggleProvider) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesFeatureFlagProvider(featureToggleProvider));
  }
}
