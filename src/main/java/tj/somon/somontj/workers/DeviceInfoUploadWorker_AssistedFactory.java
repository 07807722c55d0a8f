package tj.somon.somontj.workers;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets WorkManager's Hilt worker factory build DeviceInfoUploadWorker from a context and worker
 * parameters.
 */
public interface DeviceInfoUploadWorker_AssistedFactory extends WorkerAssistedFactory<DeviceInfoUploadWorker> {
}
