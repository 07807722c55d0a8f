/*
 * Delegates each call to ApiService, reading the redirect from the response's location header and
 * unwrapping statuses from the wrapper's detail list.
 */
package com.syverix.repository.emongolia

import com.syverix.data.emongolia.EmongoliaInfoUserWrapper
import javax.inject.Inject
import tj.somon.somontj.model.EmongoliaInfoUser
import tj.somon.somontj.retrofit.ApiService

class EmongoliaRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val baseUrl: String
) : EmongoliaRepository {

    override suspend fun getAuthRedirectUrl(): String {
        val response = apiService.getEmongoliaAuthRedirect()
        // Throws NullPointerException if the location header is absent.
        val url = response.headers()["location"]!!
        // Relative redirect locations are resolved against the base URL
        if (url.contains("://")) {
            return url
        }
        // Plain concatenation: a location of /path yields baseUrl followed by /path, with no slash
        // handling.
        return baseUrl + url
    }

    override suspend fun unbindAccount() {
        apiService.unbindEmongoliaAccount()
    }

    override suspend fun emongoliaStatus(userIds: List<Int>): List<EmongoliaInfoUser> {
        val wrapper: EmongoliaInfoUserWrapper = apiService.emongoliaStatuses(userIds)
        return wrapper.detail
    }
}
