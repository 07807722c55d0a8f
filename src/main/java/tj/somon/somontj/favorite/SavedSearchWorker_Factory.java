/*
 * Creates SavedSearchWorker from a Context and WorkerParameters supplied by the caller, plus a
 * SavedSearchInteractor read from the stored provider on each call. Because get needs those two
 * runtime arguments it does not implement Factory; the constructor and create only store the
 * provider.
 */
package tj.somon.somontj.favorite;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;

public final class SavedSearchWorker_Factory {
  public final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  public SavedSearchWorker_Factory(Provider<SavedSearchInteractor> savedSearchInteractorProvider) {
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
  }

  public SavedSearchWorker get(Context appContext,WorkerParameters workerParams) {
    // The interactor is fetched per worker, so whether workers share one depends on the provider's
    // binding.
    return newInstance(appContext,workerParams,savedSearchInteractorProvider.get());
  }

  public static SavedSearchWorker_Factory create(
      Provider<SavedSearchInteractor> savedSearchInteractorProvider) {
    return new SavedSearchWorker_Factory(savedSearchInteractorProvider);
  }

  public static SavedSearchWorker newInstance(Context appContext, WorkerParameters workerParams,
                                              SavedSearchInteractor savedSearchInteractor) {
    return new SavedSearchWorker(appContext,workerParams,savedSearchInteractor);
  }
}
