/*
 * Builds an AdvertDetailsComponent from three repositories: advert detail, recommendation and
 * seller conversation. Each one comes from its own provider. get() resolves the three providers in
 * that order and passes the results to the static provideAdvertDetailsComponent, which delegates
 * to KmpAdvertDetailsModule.INSTANCE and rejects a null return. create() and the constructor take
 * the providers in the same order as that method's parameters.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;
import com.syverix.advertdetails.domain.repository.SellerConversationRepository;
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory implements Factory<AdvertDetailsComponent> {
  /**
   * The three provider fields are final and set once by the constructor. None is checked for null
   * here, so a null provider fails only when get() runs.
   */
  public final Provider<AdvertDetailRepository> advertDetailRepositoryProvider;

  public final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public final Provider<SellerConversationRepository> sellerConversationRepositoryProvider;

  public KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory(
      Provider<AdvertDetailRepository> advertDetailRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<SellerConversationRepository> sellerConversationRepositoryProvider) {
    this.advertDetailRepositoryProvider = advertDetailRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.sellerConversationRepositoryProvider = sellerConversationRepositoryProvider;
  }

  @Override
  public AdvertDetailsComponent get() {
    // Each call resolves all three providers again before building the component, so every get()
    // makes three repository lookups.
    return provideAdvertDetailsComponent(advertDetailRepositoryProvider.get(), recommendationRepositoryProvider.get(), sellerConversationRepositoryProvider.get());
  }

  public static KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory create(
      Provider<AdvertDetailRepository> advertDetailRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<SellerConversationRepository> sellerConversationRepositoryProvider) {
    return new KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory(advertDetailRepositoryProvider, recommendationRepositoryProvider, sellerConversationRepositoryProvider);
  }

  /**
   * Because it is static, it can be called with ready repositories and no factory instance.
   */
  public static AdvertDetailsComponent provideAdvertDetailsComponent(
      AdvertDetailRepository advertDetailRepository,
      RecommendationRepository recommendationRepository,
      SellerConversationRepository sellerConversationRepository) {
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideAdvertDetailsComponent(advertDetailRepository, recommendationRepository, sellerConversationRepository));
  }
}
