/*
 * Exposes the PromoStoriesRepository by asking KmpStoriesModule to take it from a
 * StoriesDataComponent. get() resolves the data component first, then passes it to the static
 * provide method, which calls the module object and fails on a null result.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.data.di.StoriesDataComponent;
import com.syverix.stories.domain.repository.PromoStoriesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Reads the promo stories repository from the stories data component.
 */
public final class KmpStoriesModule_ProvidePromoStoriesRepositoryFactory implements Factory<PromoStoriesRepository> {
  /**
   * Resolved on each get(); the repository comes out of whatever data component this provider
   * yields.
   */
  public final Provider<StoriesDataComponent> dataComponentProvider;

  public KmpStoriesModule_ProvidePromoStoriesRepositoryFactory(Provider<StoriesDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public PromoStoriesRepository get() {
    return providePromoStoriesRepository(dataComponentProvider.get());
  }

  public static KmpStoriesModule_ProvidePromoStoriesRepositoryFactory create(Provider<StoriesDataComponent> dataComponentProvider) {
    return new KmpStoriesModule_ProvidePromoStoriesRepositoryFactory(dataComponentProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static PromoStoriesRepository providePromoStoriesRepository(StoriesDataComponent dataComponent) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.providePromoStoriesRepository(dataComponent));
  }
}
