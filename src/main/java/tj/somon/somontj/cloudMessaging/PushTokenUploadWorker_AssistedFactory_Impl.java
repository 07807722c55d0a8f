/*
 * Adapts PushTokenUploadWorker_Factory to the assisted factory interface. create passes the
 * run-time context and worker parameters to the delegate, which supplies the injected
 * dependencies.
 */
package tj.somon.somontj.cloudMessaging;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PushTokenUploadWorker_AssistedFactory_Impl implements PushTokenUploadWorker_AssistedFactory {
  public final PushTokenUploadWorker_Factory delegateFactory;

  public PushTokenUploadWorker_AssistedFactory_Impl(PushTokenUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PushTokenUploadWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<PushTokenUploadWorker_AssistedFactory> createFactoryProvider(
      PushTokenUploadWorker_Factory delegateFactory) {
    // Wraps a single instance in a provider, so every get on it returns that same factory object.
    return InstanceFactory.create(new PushTokenUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
