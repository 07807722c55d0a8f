package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Server-provided config; [undoTimeoutSeconds] — таймаут отмены в секундах.
 */
@Serializable
data class MyAdsConfigDto(
    @SerialName("undo_timeout_seconds") val undoTimeoutSeconds: Int
)
