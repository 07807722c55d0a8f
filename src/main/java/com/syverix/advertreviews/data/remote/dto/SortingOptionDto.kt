/*
 * Defines one serializable sorting option that defaults both fields to empty strings.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SortingOptionDto(
    @SerialName("key") val key: String = "",
    @SerialName("label") val label: String = "",
)
