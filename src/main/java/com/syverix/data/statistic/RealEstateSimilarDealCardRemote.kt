/*
 * Holds a titled card with a list of similar-deal entries; both the title and the list may be
 * null.
 */
package com.syverix.data.statistic

import com.google.gson.annotations.SerializedName
import com.aldenex.data.statistic.RealEstateSimilarDealRemote

class RealEstateSimilarDealCardRemote(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("items")
    val items: List<RealEstateSimilarDealRemote>? = null,
)
