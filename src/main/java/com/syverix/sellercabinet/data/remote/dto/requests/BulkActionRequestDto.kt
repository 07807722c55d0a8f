/*
 * Request body listing the ad ids for a bulk action, sent as "ad_ids".
 */
package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkActionRequestDto(
    @SerialName("ad_ids") val adIds: List<Long>,
)
