/*
 * Models the chart variants a report can show, all sharing a title; the tabbed variant nests
 * several line-chart states with a selected position.
 */
package com.syverix.home_evaluation.report.presentation.model

import com.syverix.home_evaluation.report.domain.HomeEvaluationChartPoint

sealed interface HomeEvaluationChartState {
    val title: String

    data class HomeEvaluationLineChartState(
        override val title: String,
        val data: List<HomeEvaluationChartPoint>,
        val verticalLegendValuesCount: Int
    ) : HomeEvaluationChartState

    data class HomeEvaluationTabLineChartState(
        override val title: String,
        val selectedIndex: Int,
        val lineCharts: List<HomeEvaluationLineChartState>
    ) : HomeEvaluationChartState

    /**
     * Carries the same points and vertical legend count as the line state, plus a legend text.
     */
    data class HomeEvaluationVerticalChartState(
        override val title: String,
        val legend: String,
        val data: List<HomeEvaluationChartPoint>,
        val verticalLegendValuesCount: Int
    ) : HomeEvaluationChartState
}
