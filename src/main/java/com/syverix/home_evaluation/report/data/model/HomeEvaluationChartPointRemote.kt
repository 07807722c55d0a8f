/*
 * One chart point: a numeric value, plus separate strings for its displayed value and its legend
 * entry.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationChartPointRemote(
    @SerializedName("value")
    val value: Float?,

    @SerializedName("display_value")
    val displayValue: String?,

    @SerializedName("legend_value")
    val legendValue: String?,
)
