/*
 * Holds one of the seller's own ads as decoded from JSON; snake_case keys map to these fields, and
 * absent optional keys become null.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import com.syverix.sellercabinet.data.remote.dto.promotion.AdPromotionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys for fields without defaults must be present, or kotlinx.serialization throws while
 * decoding; price is a String, and priceRaw is a separate nullable Double.
 */
@Serializable
data class MyAdDto(
    val id: Long,
    val title: String,
    val price: String,
    @SerialName("price_raw") val priceRaw: Double? = null,
    val currency: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val status: String,
    @SerialName("meta_line") val metaLine: String,
    val promotion: AdPromotionDto? = null,
    @SerialName("is_selectable") val isSelectable: Boolean,
    @SerialName("listing_score") val listingScore: ListingScoreDto? = null
)
