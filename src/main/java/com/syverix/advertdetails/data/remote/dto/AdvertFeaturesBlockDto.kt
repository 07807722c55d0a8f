package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Backend-вариант блока «features» деталей объявления.
 *
 * ```
 * { "view_type": "advert_features", "items": [ … ], "collapsed_limit": … }
 * ```
 */
@Serializable
@SerialName("advert_features")
data class AdvertFeaturesBlockDto(
    val items: List<FeatureItemDto> = emptyList(),
    /**
     * Сколько фичей показать в свёрнутом виде.
     */
    @SerialName("collapsed_limit")
    val collapsedLimit: Int = Int.MAX_VALUE,
) : AdvertBlockDto()
