/*
 * Chart made of titled tabs, each with its own points; type defaults to TABS_LINE.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationTabsLineChart(
    override val type: HomeEvaluationChartType = HomeEvaluationChartType.TABS_LINE,
    override val title: String,
    val tabs: List<HomeEvaluationChartTab>
) : HomeEvaluationChart
