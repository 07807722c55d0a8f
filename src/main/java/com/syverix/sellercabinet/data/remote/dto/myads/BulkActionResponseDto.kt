/*
 * Decodes a bulk action result where only success is required; affected_count falls back to 0 and
 * undo_token to null.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkActionResponseDto(
    val success: Boolean,
    @SerialName("affected_count") val affectedCount: Int = 0,
    @SerialName("undo_token") val undoToken: String? = null,
)
