/*
 * Domain model of a trusted expert as the presentation layer shows it.
 */
package com.syverix.home_evaluation.trusted_experts.domain.model

data class HomeEvaluationTrustedExpert(
    val id: String,
    val name: String,
    val icon: String,
    val date: String
)
