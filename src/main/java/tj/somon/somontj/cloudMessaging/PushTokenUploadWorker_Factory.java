/*
 * Builds PushTokenUploadWorker by joining the run-time context and worker parameters with a
 * PrefManager and a DeviceInteractor taken from providers. get asks each provider afresh on every
 * call, so whether workers share those objects depends on the providers' scope. newInstance is the
 * plain constructor call that get ends with.
 */
package tj.somon.somontj.cloudMessaging;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class PushTokenUploadWorker_Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<DeviceInteractor> deviceInteractorProvider;

  public PushTokenUploadWorker_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  public PushTokenUploadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, prefManagerProvider.get(), deviceInteractorProvider.get());
  }

  /**
   * Only stores the two providers; no dependency is resolved until get is called.
   */
  public static PushTokenUploadWorker_Factory create(Provider<PrefManager> prefManagerProvider,
      Provider<DeviceInteractor> deviceInteractorProvider) {
    return new PushTokenUploadWorker_Factory(prefManagerProvider, deviceInteractorProvider);
  }

  public static PushTokenUploadWorker newInstance(Context appContext,
      WorkerParameters workerParams, PrefManager prefManager, DeviceInteractor deviceInteractor) {
    return new PushTokenUploadWorker(appContext, workerParams, prefManager, deviceInteractor);
  }
}
