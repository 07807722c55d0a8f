/*
 * Serializable config holding over-limit options from the over_limit_options key, or an empty list
 * when that key is absent.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageAdsConfigDto(
    @SerialName("over_limit_options") val overLimitOptions: List<OverLimitOptionDto> = emptyList(),
)
