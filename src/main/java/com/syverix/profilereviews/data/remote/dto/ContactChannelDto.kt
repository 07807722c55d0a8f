/*
 * Holds one contact channel's type and label, decoded with kotlinx.serialization.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when the input omits either field.
 */
@Serializable
data class ContactChannelDto(
    val type: String = "unknown",
    val label: String = ""
)
