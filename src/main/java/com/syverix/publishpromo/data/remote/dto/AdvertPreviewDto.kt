/*
 * Advert preview payload; all fields default to null, so missing JSON keys still decode.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdvertPreviewDto(
    val id: Long? = null,
    val title: String? = null,
    @SerialName("price_text")
    val priceText: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
)
