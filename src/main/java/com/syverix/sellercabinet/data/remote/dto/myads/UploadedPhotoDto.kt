/*
 * Maps uploaded-photo JSON; absent fields default to id 0 and null URLs, so partial payloads still
 * decode.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadedPhotoDto(
    val id: Long = 0,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("image_preview_url") val imagePreviewUrl: String? = null,
)
