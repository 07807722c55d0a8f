/*
 * Holds one chart entry; value and display_value arrive as strings, the date as a Long, and legend
 * comes from legend_value.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

data class RealEstateChartRemote(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("display_value")
    val displayValue: String? = null,
    @SerializedName("date")
    val date: Long? = null,
    @SerializedName("legend_value")
    val legend: String? = null,
)
