package com.syverix.advertitem.domain.model

/**
 * Advertisement label.
 */
data class AdvertItemLabel(
    val text: String,
    val color: String?,
)
