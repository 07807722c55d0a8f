/*
 * Statistic card read by Gson: a title over a list of statistic blocks, both nullable.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

class RealEstateStatisticCardRemote(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<RealEstateStatisticBlockRemote>? = null,
)
