/*
 * Holds an IMEI-badges advert block decoded with kotlinx.serialization: verification status,
 * title, description and a feature list.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name tags this subclass of AdvertBlockDto; absent fields decode to null or an empty
 * list.
 */
@Serializable
@SerialName("advert_imei_badges")
data class AdvertImeiBlockDto(
    @SerialName("imei_verified_status") val imeiVerifiedStatus: String? = null,
    val title: String? = null,
    val description: String? = null,
    val feature: List<FeatureItemDto> = emptyList()
) : AdvertBlockDto()
