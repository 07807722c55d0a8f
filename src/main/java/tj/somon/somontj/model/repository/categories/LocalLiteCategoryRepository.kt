/*
 * A thin layer over LiteCategoryDao. Reads are suspend functions moved to the IO dispatcher.
 * Insert and clear hand back the DAO's Completables unchanged, and the caller must subscribe to
 * them.
 */
package tj.somon.somontj.model.repository.categories

import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

/**
 * The light category tree stored in Room.
 */
class LocalLiteCategoryRepository @Inject constructor(
    private val liteCategoryDao: LiteCategoryDao
) {

    suspend fun allCategories(): List<LiteCategoryRemote> = withContext(Dispatchers.IO) {
        // blockingGet returns null when the Maybe completes empty, and orEmpty then turns that
        // into an empty list.
        liteCategoryDao.getAll().blockingGet().orEmpty()
    }

    suspend fun categoryById(id: Int): LiteCategoryRemote? = withContext(Dispatchers.IO) {
        liteCategoryDao.categoryById(id)
    }

    fun insertLiteCategory(vararg categories: LiteCategoryRemote): Completable =
        liteCategoryDao.insertAll(*categories)

    fun clearCategories(): Completable = liteCategoryDao.deleteAll()
}
