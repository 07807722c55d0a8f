/*
 * Request body for applying a package to the listed ads, with snake_case JSON keys and an optional
 * over-limit action.
 */
package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageApplyRequestDto(
    @SerialName("ad_ids") val adIds: List<Long>,
    @SerialName("over_limit_action") val overLimitAction: String? = null,
)
