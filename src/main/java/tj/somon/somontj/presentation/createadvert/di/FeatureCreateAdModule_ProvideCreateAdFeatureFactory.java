/*
 * Builds the create-ad feature API for Dagger by passing the dependencies to
 * FeatureCreateAdModule.provideCreateAdFeature. get() reads the dependencies from their provider,
 * and the static provideCreateAdFeature makes the module call. That call is wrapped in Dagger's
 * null check, so a null returned by the module throws instead of being injected.
 */
package tj.somon.somontj.presentation.createadvert.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped: every get() asks the module again, which hands out the component the holder keeps.
 */
public final class FeatureCreateAdModule_ProvideCreateAdFeatureFactory implements Factory<FeatureApiCreateAd> {
  public final FeatureCreateAdModule module;

  public final Provider<CreateAdDependencies> dependenciesProvider;

  public FeatureCreateAdModule_ProvideCreateAdFeatureFactory(FeatureCreateAdModule module,
      Provider<CreateAdDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureApiCreateAd get() {
    // The dependencies are read from their provider on each call, before the module is asked.
    return provideCreateAdFeature(module, dependenciesProvider.get());
  }

  public static FeatureCreateAdModule_ProvideCreateAdFeatureFactory create(FeatureCreateAdModule module,
      Provider<CreateAdDependencies> dependenciesProvider) {
    return new FeatureCreateAdModule_ProvideCreateAdFeatureFactory(module, dependenciesProvider);
  }

  public static FeatureApiCreateAd provideCreateAdFeature(FeatureCreateAdModule instance,
      CreateAdDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAdFeature(dependencies));
  }
}
