/*
 * Typed assisted factory for SavedSearchWorker, whose create takes a Context and WorkerParameters.
 */
package tj.somon.somontj.favorite;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SavedSearchWorker_AssistedFactory extends WorkerAssistedFactory<SavedSearchWorker> {
}
