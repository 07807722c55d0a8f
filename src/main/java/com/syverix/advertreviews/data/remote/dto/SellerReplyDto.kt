/*
 * Models a reply's status, text, decline reason and display labels as decoded by
 * kotlinx.serialization; snake_case keys map through SerialName, and each field has a default, so
 * missing keys become null or empty.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SellerReplyDto(
    val status: String? = null,
    val text: String? = null,
    @SerialName("decline_reason") val declineReason: String? = null,
    val title: String = "",
    @SerialName("date_label") val dateLabel: String = "",
    @SerialName("status_label") val statusLabel: String? = null,
    @SerialName("helper_text") val helperText: String? = null
)
