package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Блок с каналами для связи.
 */
@Serializable
data class ContactDto(
    @SerialName("contact_label")
    val contactLabel: String? = null,
    val channels: List<ContactChannelDto> = emptyList()
)
