/*
 * Implements RecommendationViewModel.Factory by forwarding create(sourceUrl, seedTitle, galleryId)
 * unchanged to a RecommendationViewModel_Factory. createFactoryProvider wraps one such adapter in
 * an InstanceFactory, so every lookup returns that same adapter.
 */
package tj.somon.somontj.ui.recommendation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RecommendationViewModel_Factory_Impl implements RecommendationViewModel.Factory {
  public final RecommendationViewModel_Factory delegateFactory;

  public RecommendationViewModel_Factory_Impl(RecommendationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecommendationViewModel create(String sourceUrl, String seedTitle, int galleryId) {
    return delegateFactory.get(sourceUrl, seedTitle, galleryId);
  }

  public static Provider<RecommendationViewModel.Factory> createFactoryProvider(
      RecommendationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RecommendationViewModel_Factory_Impl(delegateFactory));
  }
}
