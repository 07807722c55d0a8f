/*
 * A titled statistics block holding a total count and its statistic items.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationBaseStatistics(
    val title: String,
    val totalCount: Int,
    val data: List<HomeEvaluationStatisticsItem>
)
