package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Канал для связи.
 */
@Serializable
data class ContactChannelDto(
    val type: String? = null,
    val title: String? = null
)
