/*
 * Common contract for report charts; being sealed, its implementations must share this module and
 * package.
 */
package com.syverix.home_evaluation.report.domain

sealed interface HomeEvaluationChart {
    val type: HomeEvaluationChartType
    val title: String

}
