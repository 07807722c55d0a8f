/*
 * Carries a report's uuid, title and short title without its details.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationReportShort(
    val uuid: String,
    val title: String,
    val shortTitle: String
)
