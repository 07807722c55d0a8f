/*
 * Holds one tab's uuid, short label and whether it is selected.
 */
package com.syverix.home_evaluation.report.presentation

data class HomeEvaluationTab(
    val uuid: String,
    val shortTitle: String,
    val isSelected: Boolean
)
