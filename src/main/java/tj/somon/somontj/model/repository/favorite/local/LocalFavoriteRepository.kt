/*
 * Declares local storage of favorite ad ids: reading ids by deleted flag, adding or removing them
 * with an option to sync at once, replacing them, checking membership, and deciding whether ids
 * can be added.
 */
package tj.somon.somontj.model.repository.favorite.local

import io.reactivex.Single

interface LocalFavoriteRepository {

    /**
     * Can add a favorite ad
     */
    @Deprecated("")
    fun canAddFavorite(vararg ids: Int): Single<Boolean>

    fun getLocalFavoriteIds(isDeleted: Boolean): IntArray

    fun addFavorite(syncImmediately: Boolean, vararg ids: Int)

    fun removeLocalFavorite(isUpdateAds: Boolean, vararg adIds: Int)

    fun updateFavorites(ids: List<Int>)

    fun removeFavorite(syncImmediately: Boolean, vararg ids: Int)

    /**
     * Is ad already in favorites
     */
    fun isAdInFavorites(adId: Int): Boolean

    suspend fun canAddFavoriteAsync(ids: IntArray): Boolean
}
