/*
 * Describes one ad for listing: display texts, status, promotion, selectability and an optional
 * listing score.
 */
package com.syverix.sellercabinet.domain.model.myads

import com.syverix.sellercabinet.domain.model.promotion.AdPromotion

data class MyAd(
    val id: Long,
    val title: String,
    val price: String,
    val priceRaw: Double? = null,
    val currency: String? = null,
    val imageUrl: String? = null,
    val status: AdStatus,
    val metaLine: String,
    val promotion: AdPromotion? = null,
    val isSelectable: Boolean,
    val listingScore: ListingScore? = null,
)
