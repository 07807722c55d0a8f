/*
 * Models the header block of an advert-details response as one kind of AdvertBlockDto, carrying
 * its gallery, stats, price and short description.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode. The name "advert_header" identifies this subtype when blocks
 * are decoded polymorphically.
 */
@Serializable
@SerialName("advert_header")
data class AdvertHeaderBlockDto(
    val gallery: List<GalleryItemDto> = emptyList(),
    val stats: StatsDto = StatsDto(),
    val price: PriceDto = PriceDto(),
    val description: ShortDescriptionDto = ShortDescriptionDto(),
    @SerialName("virtual_tour")
    val virtualTour: String? = null,
) : AdvertBlockDto()
