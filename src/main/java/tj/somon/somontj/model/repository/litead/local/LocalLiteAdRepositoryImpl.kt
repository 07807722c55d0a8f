/*
 * Implements the local ad cache on the Room database's liteAdDao. Both favourite updates skip the
 * DAO when no ids are given. The suspend version runs the DAO's Completable on the IO dispatcher
 * and blocks that thread until the update finishes.
 */
package tj.somon.somontj.model.repository.litead.local

import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.model.data.room.RoomAppDatabase
import javax.inject.Inject

class LocalLiteAdRepositoryImpl @Inject constructor(
    private val database: RoomAppDatabase,
) : LocalLiteAdRepository {

    override fun clearAds(): Completable {
        return database.liteAdDao()
            .deleteAll()
    }

    @Deprecated("async existss")
    override fun updateFavoriteState(isFavorite: Boolean, vararg adIds: Int): Completable {
        // An empty id list completes at once without touching the DAO.
        return if (adIds.isNotEmpty()) {
            database.liteAdDao().updateFavoriteState(isFavorite, ids = adIds)
        } else {
            Completable.complete()
        }
    }

    override suspend fun updateFavoriteStateAsync(isFavorite: Boolean, adIds: IntArray) {
        if (adIds.isEmpty()) return
        withContext(Dispatchers.IO) {
            // The DAO returns a lazy Completable; run it here so the update actually happens
            database.liteAdDao().updateFavoriteState(isFavorite, ids = adIds).blockingAwait()
        }
    }
}
