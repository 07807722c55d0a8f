/*
 * Request body for a partial ad update; each field defaults to null.
 */
package com.syverix.sellercabinet.data.remote.dto.requests

import kotlinx.serialization.Serializable

@Serializable
data class AdPartialUpdateRequestDto(
    val price: String? = null,
    val description: String? = null,
    val images: List<Long>? = null,
)
