/*
 * Describes one tier decoded from JSON with kotlinx.serialization; every property has a default,
 * so missing keys decode instead of failing.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable list elements let arrays containing null entries decode.
 */
@Serializable
data class TierDto(
    val slug: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val highlights: List<HighlightDto?> = emptyList(),
    val bullets: List<BulletDto?> = emptyList(),
    @SerialName("is_default")
    val isDefault: Boolean = false,
    @SerialName("covered_by_package")
    val coveredByPackage: PackageCoverageDto? = null,
    val tariffs: List<TariffDto?> = emptyList(),
)
