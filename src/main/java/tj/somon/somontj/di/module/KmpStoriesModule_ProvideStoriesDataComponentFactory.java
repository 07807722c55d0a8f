/*
 * Assembles a StoriesDataComponent through KmpStoriesModule from an OkHttpClient and two stories
 * storages, one for viewed stories and one for the cache. get() resolves the client and both
 * storages, then passes them to the static provide method, which calls the module object and
 * rejects a null result. The result is the type that the stories and promo stories repository
 * factories take as their input.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.data.di.StoriesDataComponent;
import com.syverix.stories.data.storage.StoriesCacheStorage;
import com.syverix.stories.data.storage.StoriesViewedStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds the stories data component.
 */
public final class KmpStoriesModule_ProvideStoriesDataComponentFactory implements Factory<StoriesDataComponent> {
  /**
   * The HTTP client handed to the data component, resolved on each get().
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<StoriesViewedStorage> storiesViewedStorageProvider;

  public final Provider<StoriesCacheStorage> storiesCacheStorageProvider;

  /**
   * Only stores the providers.
   */
  public KmpStoriesModule_ProvideStoriesDataComponentFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<StoriesViewedStorage> storiesViewedStorageProvider, Provider<StoriesCacheStorage> storiesCacheStorageProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.storiesViewedStorageProvider = storiesViewedStorageProvider;
    this.storiesCacheStorageProvider = storiesCacheStorageProvider;
  }

  @Override
  public StoriesDataComponent get() {
    // Resolves the client first, then the viewed storage, then the cache storage; each get() asks
    // all three providers again.
    return provideStoriesDataComponent(okHttpClientProvider.get(), storiesViewedStorageProvider.get(), storiesCacheStorageProvider.get());
  }

  public static KmpStoriesModule_ProvideStoriesDataComponentFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<StoriesViewedStorage> storiesViewedStorageProvider, Provider<StoriesCacheStorage> storiesCacheStorageProvider) {
    return new KmpStoriesModule_ProvideStoriesDataComponentFactory(okHttpClientProvider, storiesViewedStorageProvider, storiesCacheStorageProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here.
   */
  public static StoriesDataComponent provideStoriesDataComponent(OkHttpClient okHttpClient, StoriesViewedStorage storiesViewedStorage, StoriesCacheStorage storiesCacheStorage) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesDataComponent(okHttpClient, storiesViewedStorage, storiesCacheStorage));
  }
}
