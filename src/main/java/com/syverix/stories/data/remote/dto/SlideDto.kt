package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire-format DTOs for the stories API.

@Serializable
data class SlideDto(
    @SerialName("media_url")    val mediaUrl: String,
    @SerialName("media_type")   val mediaType: String,
    @SerialName("poster_url")   val posterUrl: String? = null,
    @SerialName("overlay_text") val overlayText: String? = null,
    @SerialName("cta_text")     val ctaText: String? = null,
    @SerialName("cta_deeplink") val ctaDeeplink: String? = null,
    @SerialName("duration_sec") val durationSec: Int = 0,
)
