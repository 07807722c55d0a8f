/*
 * Header state: two texts, with step counting how many of stepsCount segments are filled.
 */
package com.syverix.home_evaluation.common.presentation

internal data class HomeEvaluationHeaderStateModel(
    val subtitle: String,
    val title: String,
    val step: Int,
    val stepsCount: Int,
)
