/*
 * Holds one dated integer, which Gson reads into value from the JSON key views.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

data class PersonalStatisticsValueRemote(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("views")
    val value: Int? = null,
)
