/*
 * Decodes a JSON response object into typed Kotlin properties, mapping snake_case keys to
 * camelCase names through kotlinx.serialization annotations.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success has no default, so JSON without it fails to decode; every other key may be absent
 * and then becomes null, and properties without SerialName use their own names as keys.
 */
@Serializable
data class PackageApplyResponseDto(
    val success: Boolean,
    @SerialName("applied_count")  val appliedCount: Int? = null,
    @SerialName("package")        val packageInfo: PackageApplyResultDto? = null,
    val code: String? = null,
    @SerialName("selected_count") val selectedCount: Int? = null,
    @SerialName("slots_available") val slotsAvailable: Int? = null,
    @SerialName("extra_count")    val extraCount: Int? = null,
    @SerialName("extra_cost_formatted") val extraCostFormatted: String? = null,
    val required: Double? = null,
    @SerialName("required_formatted") val requiredFormatted: String? = null,
    val balance: Double? = null,
    @SerialName("balance_formatted") val balanceFormatted: String? = null,
)
