/*
 * Builds DeviceInfoUploadWorker objects. The two runtime arguments come from the worker framework,
 * and the DeviceInteractor comes from the held provider. create wraps a provider in a factory, get
 * draws an interactor and hands it to newInstance, and newInstance only calls the worker's
 * constructor.
 */
package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.launch.DeviceInteractor;

/**
 * Holds the provider, not an instance; DeviceInteractor is requested from it on each get call.
 */
public final class DeviceInfoUploadWorker_Factory {
  public final Provider<DeviceInteractor> deviceInteractorProvider;

  public DeviceInfoUploadWorker_Factory(Provider<DeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  public DeviceInfoUploadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, deviceInteractorProvider.get());
  }

  public static DeviceInfoUploadWorker_Factory create(Provider<DeviceInteractor> deviceInteractorProvider) {
    return new DeviceInfoUploadWorker_Factory(deviceInteractorProvider);
  }

  /**
   * Needs no factory instance, so code that already holds an interactor can build the worker
   * directly.
   */
  public static DeviceInfoUploadWorker newInstance(Context appContext, WorkerParameters workerParams,
      DeviceInteractor deviceInteractor) {
    return new DeviceInfoUploadWorker(appContext, workerParams, deviceInteractor);
  }
}
