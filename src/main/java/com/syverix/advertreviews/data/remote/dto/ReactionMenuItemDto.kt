/*
 * Holds one reaction menu item decoded from JSON, with defaults for any absent field.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "text_limit" fills textLimit, which becomes zero when the key is missing.
 */
@Serializable
data class ReactionMenuItemDto(
    val type: String? = null,
    val label: String = "",
    @SerialName("text_limit") val textLimit: Int = 0,
)
