/*
 * Polymorphic AdvertBlockDto subclass decoded when the discriminator reads advert_description.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: null strings, an empty translations list and a collapsedLimit
 * of 8.
 */
@Serializable
@SerialName("advert_description")
data class AdvertDescriptionBlockDto(
    val title: String? = null,
    @SerialName("original_lang") val originalLang: String? = null,
    val text: String? = null,
    val translations: List<TranslationDto>? = emptyList(),
    @SerialName("collapsed_limit") val collapsedLimit: Int = 8,
) : AdvertBlockDto()
