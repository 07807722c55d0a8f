/*
 * Statistic block read by Gson from JSON, with its type, title and description, plus optional
 * statistic values, charts and a table.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that part empty; charts come from
 * the "data" key.
 */
data class RealEstateStatisticBlockRemote(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("statistics_values") val statistics: List<RealEstateBaseStatisticRemote>? = null,
    @SerializedName("data") val charts: List<RealEstateChartRemote>? = null,
    @SerializedName("table") val table: RealEstateStatisticTableRemote? = null,
)
