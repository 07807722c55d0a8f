package tj.somon.somontj.workers;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Lets WorkManager's Hilt worker factory build CategoriesWorker from a context and worker
 * parameters.
 */
public interface CategoriesWorker_AssistedFactory extends WorkerAssistedFactory<CategoriesWorker> {
}
