/*
 * Serializable label text and colors, null when absent; backgroundColor reads the key
 * background_color.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabelDto(
    val text: String? = null,
    val color: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
)
