/*
 * Serializable labels and currency placement for a price filter; both bound labels become null
 * when omitted.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class PriceFilter(
    val label: String,
    val labelFrom: String? = null,
    val labelTo: String? = null,
    val currencySymbol: String,
    val currencyPosition: String
)
