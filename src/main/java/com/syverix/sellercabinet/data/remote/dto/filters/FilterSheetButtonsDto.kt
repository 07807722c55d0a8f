/*
 * Decodes a filter sheet's button strings from JSON; a missing button_apply becomes null, but a
 * missing button_reset makes decoding fail.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterSheetButtonsDto(
    @SerialName("button_apply")
    val buttonApply: String? = null,

    @SerialName("button_reset")
    val buttonReset: String
)
