package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;

/**
 * Holds the provider, not an instance; CategoryInteractor is requested from it on each get call.
 */
public final class CategoriesWorker_Factory {
  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public CategoriesWorker_Factory(Provider<CategoryInteractor> categoryInteractorProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  public CategoriesWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, categoryInteractorProvider.get());
  }

  public static CategoriesWorker_Factory create(Provider<CategoryInteractor> categoryInteractorProvider) {
    return new CategoriesWorker_Factory(categoryInteractorProvider);
  }

  public static CategoriesWorker newInstance(Context appContext, WorkerParameters workerParams,
      CategoryInteractor categoryInteractor) {
    return new CategoriesWorker(appContext, workerParams, categoryInteractor);
  }
}
