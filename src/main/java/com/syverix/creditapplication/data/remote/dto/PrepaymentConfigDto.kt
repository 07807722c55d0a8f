package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Prepayment percent limits. */
@Serializable
data class PrepaymentConfigDto(
    @SerialName("min_percent") val minPercent: Int,
    @SerialName("max_percent") val maxPercent: Int,
    @SerialName("default_percent") val defaultPercent: Int,
)
