/*
 * Serializable advert block with an optional title and description and a location; absent fields
 * take their defaults.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "advert_location" is the type name that marks this block when it is serialized polymorphically
 * as an AdvertBlockDto.
 */
@Serializable
@SerialName("advert_location")
data class AdvertLocationBlockDto(
    val title: String? = null,
    val description: String? = null,
    val location: LocationDto = LocationDto(),
) : AdvertBlockDto()
