/*
 * One titled chart tab holding its own list of chart points; either field may be null.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationChartTabRemote(
    @SerializedName("title")
    val title: String?,

    @SerializedName("data")
    val data: List<HomeEvaluationChartPointRemote>?,
)
