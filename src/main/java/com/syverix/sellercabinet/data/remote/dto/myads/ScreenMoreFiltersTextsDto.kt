/*
 * Decodes an optional title and apply/reset button texts from JSON, and any missing key decodes to
 * null.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScreenMoreFiltersTextsDto(
    val title: String? = null,
    @SerialName("button_apply") val buttonApply: String? = null,
    @SerialName("button_reset") val buttonReset: String? = null
)
