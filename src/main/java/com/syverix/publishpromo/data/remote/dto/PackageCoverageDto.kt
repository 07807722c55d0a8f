/*
 * Holds package slot counts, tariff length and expiry decoded from JSON, with the expiry arriving
 * as two separate string fields.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON decodes to null instead of failing.
 */
@Serializable
data class PackageCoverageDto(
    @SerialName("slots_left_after") val slotsLeftAfter: Int? = null,
    @SerialName("slots_total") val slotsTotal: Int? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("tariff_days") val tariffDays: Int? = null,
    @SerialName("valid_until_str") val validUntilStr: String? = null,
)
