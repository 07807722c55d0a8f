/*
 * Pairs the current consent choice with whether a consent update is running.
 */
package com.syverix.home_evaluation.report.more_options

import com.syverix.home_evaluation.report.domain.HomeEvaluationConsentType

data class ConsentUiState(
    val consent: HomeEvaluationConsentType,
    val isUpdating: Boolean
)
