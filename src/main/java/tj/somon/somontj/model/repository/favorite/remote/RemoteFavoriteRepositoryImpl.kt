/*
 * Passes favourite reads and changes straight to ApiService. Add and remove wrap the given ids in
 * one FavoriteList request and return the raw Retrofit Response, so callers can check its status.
 */
package tj.somon.somontj.model.repository.favorite.remote

import io.reactivex.Single
import retrofit2.Response
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.FavoriteList
import tj.somon.somontj.retrofit.response.FavoriteEntity
import javax.inject.Inject

class RemoteFavoriteRepositoryImpl @Inject constructor(
    private val api: ApiService
) : RemoteFavoriteRepository {

    override fun favoriteIds(): Single<List<Int>> {
        return api.favoritesId(1)
    }

    override fun removeFavorite(vararg ids: Int): Single<Response<FavoriteEntity>> {
        // The spread forwards every vararg id, so one request covers any number of ads.
        val favoriteRequest = FavoriteList(*ids)
        return api.removeFavorites(favoriteRequest)
    }

    override fun addFavorite(vararg ids: Int): Single<Response<FavoriteEntity>> {
        val favoriteRequest = FavoriteList(*ids)
        return api.addToFavorites(favoriteRequest)
    }
}
