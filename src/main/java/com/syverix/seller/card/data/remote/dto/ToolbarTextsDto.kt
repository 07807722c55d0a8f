/*
 * Serializable group of toolbar content descriptions, with snake_case JSON keys mapped to
 * properties by SerialName.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any of these keys still decodes.
 */
@Serializable
data class ToolbarTextsDto(
    @SerialName("back_content_description") val backContentDescription: String? = null,
    @SerialName("favorite_content_description") val favoriteContentDescription: String? = null,
    @SerialName("share_content_description") val shareContentDescription: String? = null,
)
