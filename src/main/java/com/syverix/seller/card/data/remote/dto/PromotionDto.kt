/*
 * Decodes a promotion's type, label and color as plain strings; each key is required, since none
 * has a default.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionDto(
    @SerialName("type") val type: String,
    @SerialName("label") val label: String,
    @SerialName("color") val color: String
)
