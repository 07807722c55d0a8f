/*
 * Holds a decoded price, an optional old price and extras.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing extras decode to an empty list.
 */
@Serializable
data class PriceDto(
    val price: String? = null,
    @SerialName("old_price")
    val oldPrice: String? = null,
    val extras: List<String> = emptyList()
)
