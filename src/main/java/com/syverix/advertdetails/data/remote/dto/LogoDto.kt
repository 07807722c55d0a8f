package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Объект логотипа
 */
@Serializable
data class LogoDto(
    val url: String? = null,
    @SerialName("brand_color") val brandColor: String? = null
)
