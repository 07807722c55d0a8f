/*
 * Serializable request body carrying a single token under the JSON key undo_token.
 */
package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UndoRequestDto(
    @SerialName("undo_token") val undoToken: String,
)
