/*
 * Serializable contact entry; decoding fails unless type, label and value are all present.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContactDto(
    val type: String,
    val label: String,
    val value: String
)
