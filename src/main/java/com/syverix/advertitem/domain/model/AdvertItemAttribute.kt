package com.syverix.advertitem.domain.model

/**
 * Item attribute.
 */
data class AdvertItemAttribute(
    val iconUrl: String?,
    val value: String,
    val measureUnit: String,
    val splitter: String,
)
