package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO для блока `posting`. Все поля опциональные и имеют значения по умолчанию.
 */
@Serializable
data class PostingDto(
    @SerialName("is_paid") val isPaid: Boolean = false,
    @SerialName("bullets") val bullets: List<BulletDto?> = emptyList(),
    @SerialName("tariffs") val tariffs: List<TariffDto?> = emptyList(),
    @SerialName("covered_by_package") val coveredByPackage: PackageCoverageDto? = null,
    @SerialName("publish_button_label") val publishButtonLabel: String? = null
)
