/*
 * Contract for saved-search operations, returned as Rx Single or Completable: save a query, list
 * searches (optionally from cache), fetch one, toggle push, delete, reset new-ad counts.
 */
package tj.somon.somontj.domain.favorites.searches

import io.reactivex.Completable
import io.reactivex.Single

interface SearchRepository {

    fun saveSearch(rawQuery: String): Completable

    fun favoriteSearch(isCache: Boolean): Single<List<SavedSearchModel>>

    fun switchNotification(aId: Int, aPushActive: Boolean): Single<SavedSearchModel>

    fun delete(aId: Int): Completable

    fun resetNewAdsCount(aId: Int): Completable

    fun getSavedSearch(savedSearch: Int): Single<SavedSearchModel>
}
