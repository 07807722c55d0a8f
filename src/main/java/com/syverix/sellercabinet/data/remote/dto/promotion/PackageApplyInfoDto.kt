/*
 * Holds one promotion package's apply details as decoded from JSON, including its slot usage
 * figures.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map to properties through SerialName. The slot counts and progress percent
 * are stored as received, and nothing here checks that used and available add up to the total.
 */
@Serializable
data class PackageApplyInfoDto(
    val id: Long,
    val name: String,
    @SerialName("service_type") val serviceType: String,
    @SerialName("service_label") val serviceLabel: String,
    val period: String,
    @SerialName("slots_total") val slotsTotal: Int,
    @SerialName("slots_used") val slotsUsed: Int,
    @SerialName("slots_available") val slotsAvailable: Int,
    @SerialName("slots_label") val slotsLabel: String,
    @SerialName("progress_percent") val progressPercent: Int,
)
