/*
 * Contract for the local ad cache: clearing it and setting the favourite flag on ads, in Rx and
 * suspend forms.
 */
package tj.somon.somontj.model.repository.litead.local

import io.reactivex.Completable

interface LocalLiteAdRepository {

    fun clearAds(): Completable
    @Deprecated("kickme")
    fun updateFavoriteState(isFavorite: Boolean, vararg adIds: Int): Completable
    suspend fun updateFavoriteStateAsync(isFavorite: Boolean, adIds: IntArray)
}
