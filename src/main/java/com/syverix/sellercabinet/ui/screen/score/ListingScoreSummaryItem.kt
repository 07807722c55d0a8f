/*
 * Holds one ad's id, title and ListingScore, plus a price that defaults to empty and an optional
 * image URL, as a kotlinx-serializable value.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.myads.ListingScore
import kotlinx.serialization.Serializable

@Serializable
data class ListingScoreSummaryItem(
    val adId: Long,
    val adTitle: String,
    val score: ListingScore,
    val adPrice: String = "",
    val adImageUrl: String? = null,
)
