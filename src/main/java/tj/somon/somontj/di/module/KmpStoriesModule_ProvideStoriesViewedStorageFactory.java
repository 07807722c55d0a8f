/*
 * Supplies a StoriesViewedStorage that KmpStoriesModule builds from an Android Context; it is one
 * of the two storages the stories data component takes. get() resolves the context and passes it
 * to the static provide method, which calls the module object and rejects a null result.
 */
package tj.somon.somontj.di.module;

import android.content.Context;
import com.syverix.stories.data.storage.StoriesViewedStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the viewed-stories storage on app preferences.
 */
public final class KmpStoriesModule_ProvideStoriesViewedStorageFactory implements Factory<StoriesViewedStorage> {
  public final Provider<Context> contextProvider;

  public KmpStoriesModule_ProvideStoriesViewedStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoriesViewedStorage get() {
    return provideStoriesViewedStorage(contextProvider.get());
  }

  public static KmpStoriesModule_ProvideStoriesViewedStorageFactory create(Provider<Context> contextProvider) {
    return new KmpStoriesModule_ProvideStoriesViewedStorageFactory(contextProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static StoriesViewedStorage provideStoriesViewedStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesViewedStorage(context));
  }
}
