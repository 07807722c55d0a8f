/*
 * Decodes a seller reply's title, text and date_label JSON fields into strings; any missing field
 * defaults to empty.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSellerReplyDto(
    val title: String = "",
    val text: String = "",
    @SerialName("date_label") val dateLabel: String = "",
)
