package com.syverix.home_evaluation.report.domain

/** The kind of a report chart; each [HomeEvaluationChart] class carries its own as default. */
enum class HomeEvaluationChartType {
    LINE,
    VERTICAL,
    TABS_LINE,
}
