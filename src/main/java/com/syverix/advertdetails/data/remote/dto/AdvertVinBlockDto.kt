/*
 * Holds a VIN badge advert block, serialized under the type name advert_vin_badges; absent fields
 * decode as false or null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_vin_badges")
data class AdvertVinBlockDto(
    @SerialName("vin_verified")
    val vinVerified: Boolean = false,
    val title: String? = null,
    val description: String? = null,
) : AdvertBlockDto()
