/*
 * Chart of points with one legend string; type defaults to VERTICAL, and missing remote fields
 * arrive empty.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationVerticalChart(
    override val type: HomeEvaluationChartType = HomeEvaluationChartType.VERTICAL,
    override val title: String,
    val data: List<HomeEvaluationChartPoint>,
    val legend: String
) : HomeEvaluationChart
