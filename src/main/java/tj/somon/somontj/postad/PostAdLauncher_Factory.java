/*
 * Builds a PostAdLauncher from a feature-toggle provider and a post-ad feature. Both come from
 * Dagger providers at the moment get() runs. Holding providers instead of values means each
 * launcher gets whatever those providers return at that time.
 */
package tj.somon.somontj.postad;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.postad.contract.PostAdFeature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostAdLauncher_Factory implements Factory<PostAdLauncher> {
  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public final Provider<PostAdFeature> postAdFeatureProvider;

  public PostAdLauncher_Factory(Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<PostAdFeature> postAdFeatureProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.postAdFeatureProvider = postAdFeatureProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new launcher. Whether the
   * dependencies are shared between launchers depends on the providers' own scoping.
   */
  @Override
  public PostAdLauncher get() {
    return newInstance(featureToggleProvider.get(), postAdFeatureProvider.get());
  }

  public static PostAdLauncher_Factory create(
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<PostAdFeature> postAdFeatureProvider) {
    return new PostAdLauncher_Factory(featureToggleProvider, postAdFeatureProvider);
  }

  /**
   * Builds a launcher directly from values the caller already holds, without going through the
   * providers.
   */
  public static PostAdLauncher newInstance(FeatureToggleProvider featureToggleProvider,
      PostAdFeature postAdFeature) {
    return new PostAdLauncher(featureToggleProvider, postAdFeature);
  }
}
