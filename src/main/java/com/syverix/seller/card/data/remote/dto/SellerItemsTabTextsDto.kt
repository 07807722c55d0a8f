/*
 * Carries four optional text strings, decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a payload that omits any key still decodes without failing.
 */
@Serializable
data class SellerItemsTabTextsDto(
    @SerialName("empty_title") val emptyTitle: String? = null,
    @SerialName("empty_subtitle") val emptySubtitle: String? = null,
    @SerialName("featured_badge") val featuredBadge: String? = null,
    @SerialName("filter_settings_label") val filterSettingsLabel: String? = null,
)
