/*
 * Declares the remote favorites operations: fetch favorite ad ids, and add or remove one or more
 * ads by id, each answered as an Rx Single.
 */
package tj.somon.somontj.model.repository.favorite.remote

import io.reactivex.Single
import retrofit2.Response
import tj.somon.somontj.retrofit.response.FavoriteEntity

interface RemoteFavoriteRepository {

    fun favoriteIds(): Single<List<Int>>

    fun addFavorite(vararg ids: Int): Single<Response<FavoriteEntity>>

    fun removeFavorite(vararg ids: Int): Single<Response<FavoriteEntity>>
}
