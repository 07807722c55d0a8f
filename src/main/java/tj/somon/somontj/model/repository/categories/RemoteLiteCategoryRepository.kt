/*
 * Fetches main screen data by passing straight through to MainScreenApiService, with no caching,
 * mapping or thread switching added.
 */
package tj.somon.somontj.model.repository.categories

import io.reactivex.Single

import javax.inject.Inject

import tj.somon.somontj.model.data.server.response.MainScreenInfoRemote
import tj.somon.somontj.retrofit.MainScreenApiService

class RemoteLiteCategoryRepository @Inject constructor(
    private val apiService: MainScreenApiService,
){

    fun getMainScreenInfo(): Single<MainScreenInfoRemote> {
        return apiService.getMainScreenInfo()
    }
}
