package com.syverix.home_evaluation.report.presentation

/** Where the consent switch was used: on the report itself or in its "more options" sheet. */
enum class HomeEvaluationConsentSurface {
    REPORT,
    MORE_OPTIONS,
}
