/*
 * Supplies a SellerCabinetStringProvider to the dependency graph by handing a ResourcesProvider to
 * KmpSellerCabinetModule. get() pulls the resources provider from its Provider and passes it to
 * the static provide method, which calls the module object and rejects a null result.
 */
package tj.somon.somontj.di.module;

import com.aldenex.ResourcesProvider;
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the seller cabinet strings from app resources.
 */
public final class KmpSellerCabinetModule_ProvideSellerCabinetStringProviderFactory implements Factory<SellerCabinetStringProvider> {
  /**
   * Read again on every get() call, since the factory keeps no copy of what it returns.
   */
  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public KmpSellerCabinetModule_ProvideSellerCabinetStringProviderFactory(Provider<ResourcesProvider> resourcesProviderProvider) {
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public SellerCabinetStringProvider get() {
    return provideSellerCabinetStringProvider(resourcesProviderProvider.get());
  }

  public static KmpSellerCabinetModule_ProvideSellerCabinetStringProviderFactory create(Provider<ResourcesProvider> resourcesProviderProvider) {
    return new KmpSellerCabinetModule_ProvideSellerCabinetStringProviderFactory(resourcesProviderProvider);
  }

  /**
   * Usable without a factory instance; throws NullPointerException if the module returns null.
   */
  public static SellerCabinetStringProvider provideSellerCabinetStringProvider(ResourcesProvider resourcesProvider) {
    return Preconditions.checkNotNullFromProvides(KmpSellerCabinetModule.INSTANCE.provideSellerCabinetStringProvider(resourcesProvider));
  }
}
