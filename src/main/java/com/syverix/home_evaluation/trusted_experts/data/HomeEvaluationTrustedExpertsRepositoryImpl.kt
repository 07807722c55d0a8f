/*
 * Loads trusted experts from the API service and maps each to its domain model.
 */
package com.syverix.home_evaluation.trusted_experts.data

import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.trusted_experts.domain.model.HomeEvaluationTrustedExpert
import com.syverix.home_evaluation.trusted_experts.domain.model.toDomain

import javax.inject.Inject

internal class HomeEvaluationTrustedExpertsRepositoryImpl @Inject constructor(
    private val apiService: HomeEvaluationApiService
) : HomeEvaluationTrustedExpertsRepository {
    override suspend fun getTrustedExperts(): List<HomeEvaluationTrustedExpert> {
        // A null from getOrNull leads to an empty list rather than an error.
        val trustedExperts = apiService.getTrustedAgents().getOrNull()
        // The map call keeps the order of the service list.
        return trustedExperts.orEmpty().map { it.toDomain() }
    }
}
