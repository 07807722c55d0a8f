/*
 * Summary statistics block: an optional title and total count, plus the list of statistic items
 * read from "data".
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationBaseStatisticsRemote(
    @SerializedName("title")
    val title: String?,

    @SerializedName("total_count")
    val totalCount: Int?,

    @SerializedName("data")
    val data: List<HomeEvaluationStatisticsItemRemote>,
)
