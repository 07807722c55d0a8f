/*
 * Request body pairing a service type with a list of ad ids and a day count, serialized under
 * snake_case JSON keys.
 */
package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletApplyRequestDto(
    @SerialName("service_type") val serviceType: String,
    @SerialName("ad_ids")       val adIds: List<Long>,
    @SerialName("period_days")  val periodDays: Int,
)
