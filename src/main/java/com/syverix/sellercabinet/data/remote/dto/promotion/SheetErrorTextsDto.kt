/*
 * Decodes error-sheet texts from JSON with kotlinx.serialization, mapping snake_case button keys
 * to camelCase properties.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has an English default, so even an empty JSON object decodes, with each missing
 * key taking its default text.
 */
@Serializable
data class SheetErrorTextsDto(
    val title: String = "Action failed",
    val message: String = "A server error occurred. Your funds and packages were not affected.",
    @SerialName("button_retry") val buttonRetry: String = "Try again",
    @SerialName("button_cancel") val buttonCancel: String = "Cancel",
)
