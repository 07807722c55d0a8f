/*
 * Analytics payload of summary statistics plus charts typed only by the HomeEvaluationChartRemote
 * interface, so each element needs a deserializer to choose its class.
 */
package com.syverix.home_evaluation.report.data.model

import com.google.gson.annotations.SerializedName

data class HomeEvaluationAnalyticsRemote(
    @SerializedName("base_statistics")
    val baseStatistics: HomeEvaluationBaseStatisticsRemote?,

    @SerializedName("charts")
    val charts: List<HomeEvaluationChartRemote>?,
)
