package tj.somon.somontj.favorite;

import androidx.hilt.work.WorkerAssistedFactory;

/**
 * AssistedFactory, который позволяет создать воркер {@link FavoritesUploadWorker};
 * наследуемся от стандартного обобщенного интерфейса, который позволяет создать воркер в случае, ко-
 * гда он является Assisted
 */
public interface FavoritesUploadWorker_AssistedFactory extends WorkerAssistedFactory<FavoritesUploadWorker> {
}
