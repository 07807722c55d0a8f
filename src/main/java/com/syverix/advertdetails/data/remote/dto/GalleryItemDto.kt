/*
 * Serializable gallery entry holding image and video fields; every field is optional, so missing
 * keys decode to defaults.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalleryItemDto(
    val type: String? = null,
    val id: String? = null,
    @SerialName("autoplay_muted")
    val autoplayMuted: Boolean = false,
    val poster: String? = null,
    val src: ImageSourceDto? = null,
    val sources: VideoSourcesDto? = null
)
