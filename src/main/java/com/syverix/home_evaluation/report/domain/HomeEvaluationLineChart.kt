package com.syverix.home_evaluation.report.domain

/**
 * type defaults to LINE so callers can omit it for this chart class.
 */
data class HomeEvaluationLineChart(
    val type: HomeEvaluationChartType = HomeEvaluationChartType.LINE,
    val title: String,
    val data: List<HomeEvaluationChartPoint>
) : HomeEvaluationChart
