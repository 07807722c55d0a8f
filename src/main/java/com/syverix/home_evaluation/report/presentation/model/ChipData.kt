/*
 * Holds an icon, a count text and an empty flag for one chip.
 */
package com.syverix.home_evaluation.report.presentation.model

data class ChipData(
    val icon: String,
    val count: String,
    val isEmpty: Boolean
)
