package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Backend-вариант блока «external video» деталей объявления.
 *
 * ```
 * { "view_type": "advert_external_video", "provider": "…", "url": "…" }
 * ```
 */
@Serializable
@SerialName("advert_external_video")
data class AdvertExternalVideoBlockDto(
    val provider: String? = null,
    val url: String? = null,
) : AdvertBlockDto()
