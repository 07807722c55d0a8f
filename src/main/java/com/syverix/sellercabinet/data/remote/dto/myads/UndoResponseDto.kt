/*
 * Holds an undo result: a required success flag and an optional restored_count, which is null when
 * absent.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UndoResponseDto(
    val success: Boolean,
    @SerialName("restored_count") val restoredCount: Int? = null,
)
