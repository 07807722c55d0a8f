/*
 * Domain contract for the valuation flow, taking plain values and returning domain models in
 * Result. startHomeEvaluation yields the lead UUID that every later call needs.
 */
package com.syverix.home_evaluation.domain

import com.syverix.home_evaluation.data.model.HomeEvaluationFeatureSelectionRequest
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart

interface HomeEvaluationRepository {
    suspend fun startHomeEvaluation(postalCode: String): Result<HomeEvaluationStart>
    /**
     * Parameter order is answerId and then leadUuid, the reverse of the API call.
     */
    suspend fun sendSelectedAnswer(answerId: Int, leadUuid: String): Result<HomeEvaluationQuestion>
    suspend fun sendUserInfo(
        leadUuid: String,
        phone: String,
        name: String,
        email: String
    ): Result<HomeEvaluationQuestion>
    /**
     * Takes data-layer request objects directly rather than domain types.
     */
    suspend fun sendSelectedFeatures(
        leadUuid: String,
        features: List<HomeEvaluationFeatureSelectionRequest>
    ): Result<HomeEvaluationQuestion>
}
