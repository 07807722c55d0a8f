/*
 * A plain class, so equality is by identity, holding an optional title and description.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName

class RealEstateBaseStatisticRemote(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
)
