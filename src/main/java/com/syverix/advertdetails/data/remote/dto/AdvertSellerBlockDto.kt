/*
 * Describes an advert's seller block for kotlinx.serialization, mapping snake_case keys to
 * properties, with null, empty-list or false defaults used when keys are absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic AdvertBlockDto decoding, advert_seller is the type value matched to this
 * class; activeAdsCount is read as a string, not a number.
 */
@Serializable
@SerialName("advert_seller")
data class AdvertSellerBlockDto(
    val name: String? = null,
    @SerialName("author_id") val authorId: String? = null,
    @SerialName("member_since_label") val memberSinceLabel: String? = null,
    @SerialName("active_ads_count") val activeAdsCount: String? = null,
    val logo: LogoDto? = null,
    val badges: List<String> = emptyList(),
    @SerialName("advert_number") val advertNumber: String? = null,
    @SerialName("send_complain") val sendComplain: String? = null,
    @SerialName("is_online") val isOnline: Boolean = false,
    val contact: ContactDto? = null
) : AdvertBlockDto()
