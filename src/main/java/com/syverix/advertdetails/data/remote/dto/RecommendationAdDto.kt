/*
 * Holds one recommended advert as decoded from remote JSON with kotlinx.serialization, mapping
 * snake_case keys to Kotlin properties through @SerialName.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each key is optional: an empty JSON object decodes to id 0,
 * false flags and null for every text, list and nested field.
 */
@Serializable
data class RecommendationAdDto(
    val id: Int = 0,
    val title: String? = null,
    val price: String? = null,
    @SerialName("price_description") val priceDescription: String? = null,
    @SerialName("thumb_url") val thumbUrl: String? = null,
    @SerialName("img_count") val imgCount: Int = 0,
    @SerialName("in_premium") val inPremium: Boolean = false,
    @SerialName("in_top") val inTop: Boolean = false,
    @SerialName("is_favorite") val isFavorite: Boolean = false,
    @SerialName("view_type") val viewType: String? = null,
    val labels: List<LabelDto>? = null,
    val city: Int? = null,
    @SerialName("city_name") val cityName: String? = null,
    @SerialName("reviews_summary") val reviewsSummary: ReviewsSummaryDto? = null,
)
