/*
 * Assisted factory type that builds PushTokenUploadWorker from a context and worker parameters.
 */
package tj.somon.somontj.cloudMessaging;

import androidx.hilt.work.WorkerAssistedFactory;

public interface PushTokenUploadWorker_AssistedFactory extends WorkerAssistedFactory<PushTokenUploadWorker> {
}
