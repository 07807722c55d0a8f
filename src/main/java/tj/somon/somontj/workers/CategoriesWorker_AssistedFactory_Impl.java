package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Context and WorkerParameters arrive when the worker is created; the other dependencies come from
 * the delegate factory.
 */
public final class CategoriesWorker_AssistedFactory_Impl implements CategoriesWorker_AssistedFactory {
  public final CategoriesWorker_Factory delegateFactory;

  public CategoriesWorker_AssistedFactory_Impl(CategoriesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CategoriesWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<CategoriesWorker_AssistedFactory> createFactoryProvider(
      CategoriesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CategoriesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
