/*
 * Describes one package decoded from the remote JSON, with slot counts, display labels and an
 * optional progress value.
 */
package com.syverix.sellercabinet.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only categoryName and progressPercent may be missing from the JSON and then become null; any
 * other missing key makes decoding fail.
 */
@Serializable
data class VasPackageDto(
    val id: Long,
    val name: String,
    @SerialName("service_type") val serviceType: String,
    @SerialName("service_label") val serviceLabel: String,
    @SerialName("category_name") val categoryName: String? = null,
    val period: String,
    @SerialName("slots_total") val slotsTotal: Int,
    @SerialName("slots_used") val slotsUsed: Int,
    @SerialName("slots_label") val slotsLabel: String,
    @SerialName("progress_percent") val progressPercent: Int? = null,
)
