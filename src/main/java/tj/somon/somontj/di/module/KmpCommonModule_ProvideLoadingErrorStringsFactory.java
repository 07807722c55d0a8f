/*
 * Supplies LoadingErrorStrings by resolving a ResourcesProvider and passing it to
 * KmpCommonModule.INSTANCE.provideLoadingErrorStrings, with a null check on the result.
 */
package tj.somon.somontj.di.module;

import com.aldenex.ResourcesProvider;
import com.aldenex.compose.LoadingErrorStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpCommonModule_ProvideLoadingErrorStringsFactory implements Factory<LoadingErrorStrings> {
  /**
   * The field is named resourcesProvider but holds a Provider of ResourcesProvider. get() calls
   * get() on it to obtain the ResourcesProvider itself.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public KmpCommonModule_ProvideLoadingErrorStringsFactory(
      Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoadingErrorStrings get() {
    return provideLoadingErrorStrings(resourcesProvider.get());
  }

  public static KmpCommonModule_ProvideLoadingErrorStringsFactory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new KmpCommonModule_ProvideLoadingErrorStringsFactory(resourcesProvider);
  }

  public static LoadingErrorStrings provideLoadingErrorStrings(ResourcesProvider resourcesProvider) {
    // Throws NullPointerException if the module returns null strings.
    return Preconditions.checkNotNullFromProvides(KmpCommonModule.INSTANCE.provideLoadingErrorStrings(resourcesProvider));
  }
}
