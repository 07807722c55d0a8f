/*
 * Carries one required label and value text pair, read from JSON keys of the same names.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PortfolioItemDto(
    @SerialName("label") val label: String,
    @SerialName("value") val value: String
)
