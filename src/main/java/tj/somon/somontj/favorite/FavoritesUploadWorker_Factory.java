/*
 * Builds FavoritesUploadWorker by mixing per-run arguments with injected ones: the Context and
 * WorkerParameters come from the caller each time, while the ad interactor and the remote
 * favourite repository come from stored providers. It does not implement Factory because get needs
 * those two arguments; FavoritesUploadWorker_AssistedFactory_Impl calls get.
 */
package tj.somon.somontj.favorite;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.repository.favorite.remote.RemoteFavoriteRepository;

public final class FavoritesUploadWorker_Factory {
  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<RemoteFavoriteRepository> remoteFavoriteRepositoryProvider;

  public FavoritesUploadWorker_Factory(Provider<LiteAdInteractor> liteAdInteractorProvider,
                                       Provider<RemoteFavoriteRepository> remoteFavoriteRepositoryProvider) {
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.remoteFavoriteRepositoryProvider = remoteFavoriteRepositoryProvider;
  }

  public FavoritesUploadWorker get(Context appContext, WorkerParameters workerParams) {
    // Runtime arguments come first, then the two provided ones, matching the worker constructor
    // order; both providers are read anew for each worker.
    return newInstance(appContext, workerParams, liteAdInteractorProvider.get(), remoteFavoriteRepositoryProvider.get());
  }

  public static FavoritesUploadWorker_Factory create(
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<RemoteFavoriteRepository> remoteFavoriteRepositoryProvider) {
    return new FavoritesUploadWorker_Factory(liteAdInteractorProvider, remoteFavoriteRepositoryProvider);
  }

  /**
   * Static path for callers holding all four values, bypassing the providers entirely.
   */
  public static FavoritesUploadWorker newInstance(Context appContext, WorkerParameters workerParams,
                                                  LiteAdInteractor liteAdInteractor,
                                                  RemoteFavoriteRepository remoteFavoriteRepository) {
    return new FavoritesUploadWorker(appContext, workerParams, liteAdInteractor, remoteFavoriteRepository);
  }
}
