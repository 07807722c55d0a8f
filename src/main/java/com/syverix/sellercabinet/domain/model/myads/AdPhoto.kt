package com.syverix.sellercabinet.domain.model.myads

/**
 * A single photo attached to a listing.
 */
data class AdPhoto(
    val id: Long,
    val previewUrl: String,
    val isFloorPlan: Boolean = false,
)
