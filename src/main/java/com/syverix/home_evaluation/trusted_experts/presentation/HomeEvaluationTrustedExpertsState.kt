/*
 * Screen state with a single variant, UiState, which is not a single action. It starts with an
 * empty experts list until data is loaded.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import com.syverix.home_evaluation.trusted_experts.domain.model.HomeEvaluationTrustedExpert
import com.aldenex.base.BaseState

sealed class HomeEvaluationTrustedExpertsState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    data class UiState(val experts: List<HomeEvaluationTrustedExpert> = emptyList()) : HomeEvaluationTrustedExpertsState(false)
}
