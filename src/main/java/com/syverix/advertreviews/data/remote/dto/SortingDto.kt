/*
 * Decodes the current sort value, its SortingOptionDto options and the sheet texts with
 * kotlinx.serialization; any absent key falls back to an empty default.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SortingDto(
    val current: String = "",
    val options: List<SortingOptionDto> = emptyList(),
    @SerialName("sheet_title") val sheetTitle: String = "",
    @SerialName("apply_button_title") val applyButtonTitle: String = ""
)
