/*
 * Decodes the catalog payload into settings, texts and rubric items.
 */
package com.syverix.carsmultiselect.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key yields its default, such as an empty item list.
 */
@Serializable
data class MultiselectCatalogDto(
    val settings: MultiselectSettingsDto = MultiselectSettingsDto(),
    @SerialName("ui_texts") val uiTexts: MultiselectUiTextsDto = MultiselectUiTextsDto(),
    val items: List<RubricDto> = emptyList(),
)
