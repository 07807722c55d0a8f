/*
 * Carries the price filter's labels and currency display settings, decoded from JSON by
 * kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only label is required; any optional key missing from the JSON decodes to null.
 */
@Serializable
data class PriceFilterDto(
    val label: String,
    @SerialName("label_from") val labelFrom: String? = null,
    @SerialName("label_to") val labelTo: String? = null,
    @SerialName("currency_symbol") val currencySymbol: String? = null,
    @SerialName("currency_position") val currencyPosition: String? = null,
)
