/*
 * Keeps an anonymous user's favorite sellers on the server as saved searches whose query is the
 * seller's user_id path. Saving posts such a search. Checking and removing scan the paged
 * saved-search list for an exact raw query match, and removal then deletes by the matched id.
 * Every call runs on the IO dispatcher and reports failure through Result, or as false for the
 * check.
 */
package tj.somon.somontj.di.module

import com.syverix.seller.card.internal.presentation.di.AnonymousFavoriteService
import com.syverix.seller.card.internal.presentation.di.FavoriteLimitReachedException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.domain.favorites.searches.PostSearchModel
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.parseFavoriteSearchErrorMessage

/**
 * Реализация [AnonymousFavoriteService] через сохранённые поиски.
 *
 * Продавец сохраняется через [ApiService.saveSearchesAsync] с [PostSearchModel],
 * у которого `raw_query` и `friendly_url` = `"?user_id=${sellerId}"`
 * (поиск по нему — см. [findSavedSearchId]).
 *
 * Ошибку сохранения разбирает [parseFavoriteSearchErrorMessage]: если оно вернуло
 * сообщение, результатом будет [FavoriteLimitReachedException], иначе исходная ошибка.
 */
class AnonymousFavoriteServiceImpl @Inject constructor(
    private val apiService: ApiService,
) : AnonymousFavoriteService {

    override suspend fun isFavorite(sellerId: Int): Boolean = withContext(Dispatchers.IO) {
        // Any lookup failure is logged and reported as not favorite rather than thrown.
        runCatching { buildSellerPath(sellerId).let { findSavedSearchId(it) != null } }
            .onFailure { Timber.w(it, "Anonymous isFavorite failed for seller $sellerId") }
            .getOrDefault(false)
    }

    override suspend fun saveFavorite(sellerId: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val path = buildSellerPath(sellerId)
            apiService.saveSearchesAsync(
                PostSearchModel().apply {
                    friendly_url = path
                    raw_query = path
                },
            )
        }.recoverCatching { exception ->
            parseFavoriteSearchErrorMessage(exception)?.let { message ->
                throw FavoriteLimitReachedException(message)
            }
            // A null parse result means an ordinary error, so the original exception is rethrown
            // and the Result keeps it.
            throw exception
        }
    }

    override suspend fun removeFavorite(sellerId: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching<Unit> {
            val path = buildSellerPath(sellerId)
            // With no matching search nothing is deleted, and the result is still success.
            findSavedSearchId(path)?.let { apiService.deleteFavoriteSearchAsync(it) }
        }
    }

    /**
     * Проходит по всем страницам списка сохранённых поисков (по 50 на страницу)
     * и ищет совпадение по `raw_query`.
     */
    private suspend fun findSavedSearchId(target: String): Int? {
        var page = 1
        while (true) {
            val response = apiService.favoriteSearchAsync(50, page)
            response.results
                .firstOrNull { it.rawQuery == target }
                ?.let { return it.id }
            // A null or blank next link marks the last page. The first match wins, so duplicates
            // resolve to the earliest one listed.
            if (response.next.isNullOrBlank()) return null
            page++
        }
    }

    /**
     * Seller 42 gives "?user_id=42". The same string fills both fields on save, so lookups compare
     * against it exactly.
     */
    private fun buildSellerPath(sellerId: Int): String = "?user_id=$sellerId"
}
