package tj.somon.somontj.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Context and WorkerParameters arrive when the worker is created; the other dependencies come from
 * the delegate factory.
 */
public final class DeviceInfoUploadWorker_AssistedFactory_Impl implements DeviceInfoUploadWorker_AssistedFactory {
  public final DeviceInfoUploadWorker_Factory delegateFactory;

  public DeviceInfoUploadWorker_AssistedFactory_Impl(DeviceInfoUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeviceInfoUploadWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<DeviceInfoUploadWorker_AssistedFactory> createFactoryProvider(
      DeviceInfoUploadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeviceInfoUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
