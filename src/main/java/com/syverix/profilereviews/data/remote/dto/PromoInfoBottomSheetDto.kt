/*
 * Carries decoded JSON for an info bottom sheet: an optional title, bullet lines, and close and
 * help button labels with a help link, where snake_case keys map to the camelCase properties.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes, and absent bullets give an
 * empty list.
 */
@Serializable
data class PromoInfoBottomSheetDto(
    val title: String? = null,
    val bullets: List<String> = emptyList(),
    @SerialName("close_button_text") val closeButtonText: String? = null,
    @SerialName("help_button_text") val helpButtonText: String? = null,
    @SerialName("help_button_url") val helpButtonUrl: String? = null,
)
