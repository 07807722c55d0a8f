/*
 * Decodes optional bottom-sheet button texts for each filter kind from snake_case JSON keys; each
 * group defaults to null, so an absent key still decodes.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterBottomSheetTextsDto(
    @SerialName("single_select") val singleSelect: FilterSheetButtonsDto? = null,
    @SerialName("multi_select") val multiSelect: FilterSheetButtonsDto? = null,
    @SerialName("price") val price: FilterSheetPriceButtonsDto? = null,
)
