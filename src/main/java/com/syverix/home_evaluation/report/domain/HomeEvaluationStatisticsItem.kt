/*
 * Pairs a statistic's title with its integer value, zero when absent remotely.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationStatisticsItem(
    val title: String,
    val value: Int
)
