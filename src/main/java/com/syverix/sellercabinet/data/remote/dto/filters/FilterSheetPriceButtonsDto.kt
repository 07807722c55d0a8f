/*
 * Decodes the price filter sheet's only button string from JSON; decoding fails if button_apply is
 * absent.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterSheetPriceButtonsDto(
    @SerialName("button_apply")
    val buttonApply: String
)
