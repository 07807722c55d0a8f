/*
 * Supplies a RecommendationRepository taken from the advert-details DataComponent. get() resolves
 * the DataComponent provider, and the static provideRecommendationRepository passes the component
 * to KmpAdvertDetailsModule.INSTANCE. It mirrors the AdvertDetailRepository factory, and both read
 * from the same DataComponent type.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory implements Factory<RecommendationRepository> {
  public final Provider<DataComponent> dataComponentProvider;

  public KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory(
      Provider<DataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public RecommendationRepository get() {
    return provideRecommendationRepository(dataComponentProvider.get());
  }

  public static KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory create(
      Provider<DataComponent> dataComponentProvider) {
    return new KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory(dataComponentProvider);
  }

  public static RecommendationRepository provideRecommendationRepository(
      DataComponent dataComponent) {
    // checkNotNullFromProvides turns a null repository from the module into an immediate
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideRecommendationRepository(dataComponent));
  }
}
