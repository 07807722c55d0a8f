/*
 * Supplies a StoriesCacheStorage that KmpStoriesModule builds from an Android Context. get()
 * resolves the context and passes it to the static provide method, which calls the module object
 * and rejects a null result.
 */
package tj.somon.somontj.di.module;

import android.content.Context;
import com.syverix.stories.data.storage.StoriesCacheStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the stories cache storage on app preferences.
 */
public final class KmpStoriesModule_ProvideStoriesCacheStorageFactory implements Factory<StoriesCacheStorage> {
  /**
   * The Context is requested on each get() and never at construction.
   */
  public final Provider<Context> contextProvider;

  public KmpStoriesModule_ProvideStoriesCacheStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StoriesCacheStorage get() {
    return provideStoriesCacheStorage(contextProvider.get());
  }

  public static KmpStoriesModule_ProvideStoriesCacheStorageFactory create(Provider<Context> contextProvider) {
    return new KmpStoriesModule_ProvideStoriesCacheStorageFactory(contextProvider);
  }

  /**
   * Needs a Context; a null result from the module throws NullPointerException.
   */
  public static StoriesCacheStorage provideStoriesCacheStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesCacheStorage(context));
  }
}
