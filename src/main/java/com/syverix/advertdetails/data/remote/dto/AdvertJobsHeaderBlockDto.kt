/*
 * Holds a jobs-advert header block that groups stats, price and a short description.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field falls back to a default-constructed DTO, so a payload that omits any of them still
 * decodes.
 */
@Serializable
@SerialName("advert_jobs_header")
data class AdvertJobsHeaderBlockDto(
    val stats: StatsDto = StatsDto(),
    val price: PriceDto = PriceDto(),
    val description: ShortDescriptionDto = ShortDescriptionDto()
) : AdvertBlockDto()
