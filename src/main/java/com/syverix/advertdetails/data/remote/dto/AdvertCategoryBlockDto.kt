/*
 * Holds an advert category block's title, description and url, each defaulting to null when its
 * key is missing.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advert_category")
data class AdvertCategoryBlockDto(
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
) : AdvertBlockDto()
