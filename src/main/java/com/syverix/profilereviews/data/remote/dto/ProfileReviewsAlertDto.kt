/*
 * Carries one alert decoded from JSON, with an optional help link.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to empty strings or null instead of failing the decode.
 */
@Serializable
data class ProfileReviewsAlertDto(
    val type: String = "",
    val text: String = "",
    @SerialName("help_link_text") val helpLinkText: String? = null,
    @SerialName("help_link_url") val helpLinkUrl: String? = null,
)
