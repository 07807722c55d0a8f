package com.syverix.advertdetails.data.repository

import com.syverix.advertdetails.data.remote.api.AdvertDetailApi
import com.syverix.advertdetails.data.remote.dto.RecommendationPageDto
import com.syverix.advertdetails.data.remote.mapper.RecommendationMapper
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.domain.repository.RecommendationRepository

/**
 * Holds no state or cache, so every first-page call goes to the api.
 */
class RecommendationRepositoryImpl(
    private val api: AdvertDetailApi,
    private val mapper: RecommendationMapper,
) : RecommendationRepository {
    /**
     * Errors come back as a failed Result instead of being thrown.
     */
    override suspend fun getRecommendations(
        advertId: Int,
        rubricId: Int,
        page: Int
    ): Result<List<RecommendationAd>> = if (page > 1) {
        // The similar-adverts endpoint serves a single page: a later page is empty, which ends the list.
        Result.success(emptyList())
    } else try {
        val response: RecommendationPageDto = api.getRecommendations(advertId)
        Result.success(mapper.mapToDomainList(response))
    } catch (e: Throwable) {
        // Any Throwable from the request or the mapping ends up here.
        Result.failure(e)
    }
}
