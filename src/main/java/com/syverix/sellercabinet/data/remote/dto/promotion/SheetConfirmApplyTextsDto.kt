/*
 * Decodes a set of label texts from JSON with kotlinx.serialization, mapping snake_case keys to
 * camelCase properties through SerialName.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only subtitle has a default, so a payload missing any other key fails to decode, while a missing
 * subtitle takes its default.
 */
@Serializable
data class SheetConfirmApplyTextsDto(
    val title: String,
    val subtitle: String = "",
    @SerialName("row_package") val rowPackage: String,
    @SerialName("row_duration") val rowDuration: String,
    @SerialName("row_remaining") val rowRemaining: String,
    @SerialName("remaining_value") val remainingValue: String,
    @SerialName("button_apply") val buttonApply: String,
    @SerialName("button_cancel") val buttonCancel: String,
)
