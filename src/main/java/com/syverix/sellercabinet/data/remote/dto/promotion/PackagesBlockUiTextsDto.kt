package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ui_texts блока пакетов: кастомные header-строки блока + вложенный error-блок
 * bottom-sheet'а.
 */
@Serializable
data class PackagesBlockUiTextsDto(
    @SerialName("section_title") val sectionTitle: String? = null,
    @SerialName("section_subtitle") val sectionSubtitle: String? = null,
    @SerialName("slots_label") val slotsLabel: String? = null,
    @SerialName("sheet_error") val sheetError: SheetErrorTextsDto? = null,
)
