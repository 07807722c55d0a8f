package com.syverix.home_evaluation.report.domain

/**
 * The user's consent to share the valuation with trusted experts, as the report shows it.
 * DO_NOT_SHOW means the server sent no consent value, so no consent block is shown.
 */
enum class HomeEvaluationConsentType {
    GIVEN,
    NOT_GIVEN,
    DO_NOT_SHOW,
}
