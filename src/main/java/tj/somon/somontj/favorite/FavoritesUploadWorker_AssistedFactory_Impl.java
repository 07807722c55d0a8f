/*
 * Implements the assisted worker factory by forwarding the Context and WorkerParameters of create
 * to FavoritesUploadWorker_Factory, which adds the injected dependencies. createFactoryProvider
 * wraps one such instance in an InstanceFactory, so every get on that provider returns the same
 * factory object.
 */
package tj.somon.somontj.favorite;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FavoritesUploadWorker_AssistedFactory_Impl implements FavoritesUploadWorker_AssistedFactory {
  public final FavoritesUploadWorker_Factory delegateFactory;

  public FavoritesUploadWorker_AssistedFactory_Impl(FavoritesUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FavoritesUploadWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<FavoritesUploadWorker_AssistedFactory> createFactoryProvider(
      FavoritesUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FavoritesUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
