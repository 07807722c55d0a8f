/*
 * Describes one histogram bucket decoded from JSON: its bounds and count may be null, while
 * is_user falls back to false when absent.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistogramBinDto(
    @SerialName("bucket_min") val bucketMin: Double? = null,
    @SerialName("bucket_max") val bucketMax: Double? = null,
    val count: Int? = null,
    @SerialName("is_user") val isUser: Boolean = false,
)
