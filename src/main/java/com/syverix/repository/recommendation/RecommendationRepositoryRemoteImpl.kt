/*
 * Fulfils the recommendation contract by passing each call straight to MainScreenApiService. The
 * page string is turned into a query map with toRetrofitQueryMap, and the gallery call also
 * forwards its url unchanged. Nothing is cached or mapped here, so results and exceptions reach
 * the caller as the service produces them.
 */
package com.syverix.repository.recommendation

import javax.inject.Inject

import tj.somon.somontj.extension.toRetrofitQueryMap
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.retrofit.MainScreenApiService

class RecommendationRepositoryRemoteImpl @Inject constructor(
    private val mainScreenApiService: MainScreenApiService
) : RecommendationRepositoryRemote {

    override suspend fun getMainUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote {
        return mainScreenApiService.recommendations(page.toRetrofitQueryMap())
    }

    override suspend fun getUserRecommendations(page: String): HomeItemRemote.RecommendationAdsRemote {
        return mainScreenApiService.userRecommendations(page.toRetrofitQueryMap())
    }

    override suspend fun getGalleryRecommendations(url: String, page: String): HomeItemRemote.RecommendationAdsRemote {
        return mainScreenApiService.galleryRecommendations(url, page.toRetrofitQueryMap())
    }
}
