/*
 * Fetches one page of recommended adverts. The three arguments go to the repository in the same
 * order, and its Result comes back unchanged.
 */
package com.syverix.advertdetails.domain.usecase

import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.domain.repository.RecommendationRepository

class GetRecommendationsUseCase(private val repository: RecommendationRepository) {
    suspend operator fun invoke(advertId: Int, rubricId: Int, page: Int): Result<List<RecommendationAd>> =
        repository.getRecommendations(advertId, rubricId, page)
}
