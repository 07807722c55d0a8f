/*
 * A line chart built from a list of points; its type defaults to LINE unless another is passed.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationLineChart(
    override val type: HomeEvaluationChartType = HomeEvaluationChartType.LINE,
    override val title: String,
    val data: List<HomeEvaluationChartPoint>
) : HomeEvaluationChart
