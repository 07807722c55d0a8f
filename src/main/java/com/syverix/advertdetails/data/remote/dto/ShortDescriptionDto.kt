/*
 * Decodes short description settings: text may be null, and maxLines reads the max_lines key,
 * defaulting to 2 when absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShortDescriptionDto(
    val text: String? = null,
    @SerialName("max_lines") val maxLines: Int = 2,
)
