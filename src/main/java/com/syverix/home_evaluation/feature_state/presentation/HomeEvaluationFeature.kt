/*
 * Describes one evaluation feature, with its selectable values and the chosen key and value pair.
 */
package com.syverix.home_evaluation.feature_state.presentation

data class HomeEvaluationFeature(
    val id: Long,
    val required: Boolean,
    val featureType: String,
    val title: String,
    val values: List<HomeEvaluationFeatureValue>,
    val selectedKey: String = "",
    val selectedValue: String = ""
)
