/*
 * One chart point: a numeric value for plotting, plus display and legend text.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationChartPoint(
    val value: Float,
    val displayValue: String,
    val legendValue: String
)
