/*
 * Declares a suspending source of trusted experts as domain models.
 */
package com.syverix.home_evaluation.trusted_experts.data

import com.syverix.home_evaluation.trusted_experts.domain.model.HomeEvaluationTrustedExpert

interface HomeEvaluationTrustedExpertsRepository {
    suspend fun getTrustedExperts(): List<HomeEvaluationTrustedExpert>
}
