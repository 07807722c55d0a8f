/*
 * One report feature: a numeric id, a slug, a text value and an icon string.
 */
package com.syverix.home_evaluation.report.domain

data class HomeEvaluationFeature(
    val id: Int,
    val slug: String,
    val value: String,
    val icon: String
)
