/*
 * Groups optional base statistics with the list of charts for one report.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationAnalytics(
    val baseStatistics: HomeEvaluationBaseStatistics?,
    val charts: List<HomeEvaluationChart>
)
