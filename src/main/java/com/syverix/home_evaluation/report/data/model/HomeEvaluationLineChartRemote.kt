/*
 * Chart model chosen when "type" is "line_chart": it keeps the type string and a flat point list,
 * and supplies the interface's title.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationLineChartRemote(
    @SerializedName("type")
    val type: String?,

    @SerializedName("title")
    override val title: String?,

    @SerializedName("data")
    val data: List<HomeEvaluationChartPointRemote>?,
) : HomeEvaluationChartRemote
