/*
 * Contract for loading one page of recommended adverts for an advert within a rubric.
 */
package com.syverix.advertdetails.domain.repository

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd

interface RecommendationRepository {
    suspend fun getRecommendations(advertId: Int, rubricId: Int, page: Int): Result<List<RecommendationAd>>
}
