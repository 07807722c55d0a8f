package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Labels of the description's expand and collapse links; either may be absent.
 */
@Serializable
data class AboutTabTextsDto(
    @SerialName("read_more") val readMore: String? = null,
    @SerialName("read_less") val readLess: String? = null,
)
