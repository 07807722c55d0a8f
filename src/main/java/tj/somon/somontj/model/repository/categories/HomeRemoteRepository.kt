/*
 * Loads home page data by delegating to the injected MainScreenApiService, passing its result or
 * error straight to the caller.
 */
package tj.somon.somontj.model.repository.categories

import javax.inject.Inject
import tj.somon.somontj.model.data.server.response.HomePageRemote
import tj.somon.somontj.retrofit.MainScreenApiService

class HomeRemoteRepository @Inject constructor(
    private val apiService: MainScreenApiService
) : HomeRemoteSource {

    suspend fun mainPage(): HomePageRemote = apiService.mainPage()
}
