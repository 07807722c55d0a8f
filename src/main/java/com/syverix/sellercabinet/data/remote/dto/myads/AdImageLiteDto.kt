/*
 * Serializable image record whose defaults let JSON lacking id, url or is_flatplan still decode.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdImageLiteDto(
    val id: Long = 0,
    val url: String? = null,
    @SerialName("is_flatplan") val isFlatplan: Boolean = false,
)
