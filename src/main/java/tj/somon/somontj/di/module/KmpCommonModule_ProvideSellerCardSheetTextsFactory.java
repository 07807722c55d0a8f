/*
 * Supplies SellerCardSheetTexts to the dependency graph from a ResourcesProvider. Unlike the
 * AppModule factories in this package, no module object is stored: the static helper calls through
 * KmpCommonModule.INSTANCE, the module's shared instance field.
 */
package tj.somon.somontj.di.module;

import com.aldenex.ResourcesProvider;
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the seller card sheet texts from app resources.
 */
public final class KmpCommonModule_ProvideSellerCardSheetTextsFactory implements Factory<SellerCardSheetTexts> {
  /**
   * Source of resources handed to the module; read on each get(), so nothing is resolved at
   * construction.
   */
  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public KmpCommonModule_ProvideSellerCardSheetTextsFactory(Provider<ResourcesProvider> resourcesProviderProvider) {
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public SellerCardSheetTexts get() {
    return provideSellerCardSheetTexts(resourcesProviderProvider.get());
  }

  public static KmpCommonModule_ProvideSellerCardSheetTextsFactory create(Provider<ResourcesProvider> resourcesProviderProvider) {
    return new KmpCommonModule_ProvideSellerCardSheetTextsFactory(resourcesProviderProvider);
  }

  public static SellerCardSheetTexts provideSellerCardSheetTexts(ResourcesProvider resourcesProvider) {
    // A null result raises NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(KmpCommonModule.INSTANCE.provideSellerCardSheetTexts(resourcesProvider));
  }
}
