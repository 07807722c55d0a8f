/*
 * Holds one key and its display value offered for a home evaluation feature.
 */
package com.syverix.home_evaluation.feature_state.presentation

data class HomeEvaluationFeatureValue(
    val key: String,
    val value: String,
)
