/*
 * Exposes the StoriesRepository by asking KmpStoriesModule to take it from a StoriesDataComponent,
 * the same input the promo stories repository factory uses. get() resolves the data component,
 * then passes it to the static provide method, which calls the module object and fails on a null
 * result.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.data.di.StoriesDataComponent;
import com.syverix.stories.domain.repository.StoriesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Reads the stories repository from the stories data component.
 */
public final class KmpStoriesModule_ProvideStoriesRepositoryFactory implements Factory<StoriesRepository> {
  /**
   * Requested again on every get().
   */
  public final Provider<StoriesDataComponent> dataComponentProvider;

  public KmpStoriesModule_ProvideStoriesRepositoryFactory(Provider<StoriesDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public StoriesRepository get() {
    return provideStoriesRepository(dataComponentProvider.get());
  }

  public static KmpStoriesModule_ProvideStoriesRepositoryFactory create(Provider<StoriesDataComponent> dataComponentProvider) {
    return new KmpStoriesModule_ProvideStoriesRepositoryFactory(dataComponentProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static StoriesRepository provideStoriesRepository(StoriesDataComponent dataComponent) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesRepository(dataComponent));
  }
}
