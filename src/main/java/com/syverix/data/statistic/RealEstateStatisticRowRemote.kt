/*
 * Table row read by Gson, holding date, type and price as nullable strings.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

class RealEstateStatisticRowRemote(
    @SerializedName("date") val date: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("price") val price: String? = null,
)
