/*
 * Turns the assisted create call into SavedSearchWorker_Factory.get, passing the Context and
 * WorkerParameters through unchanged. createFactoryProvider wraps a single instance in
 * InstanceFactory, so the provider always hands back that same object instead of a new one per
 * request.
 */
package tj.somon.somontj.favorite;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SavedSearchWorker_AssistedFactory_Impl implements SavedSearchWorker_AssistedFactory {
  public final SavedSearchWorker_Factory delegateFactory;

  public SavedSearchWorker_AssistedFactory_Impl(SavedSearchWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SavedSearchWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<SavedSearchWorker_AssistedFactory> createFactoryProvider(
      SavedSearchWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SavedSearchWorker_AssistedFactory_Impl(delegateFactory));
  }
}
