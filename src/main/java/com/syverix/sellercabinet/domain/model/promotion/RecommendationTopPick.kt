/*
 * Listing display data; only listingTitle and advertId are non-null.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class RecommendationTopPick(
    val imageUrl: String?,
    val outcomeHint: String?,
    val listingTitle: String,
    val advertId: Long,
    val diagnosisChipColorHex: String?,
)
