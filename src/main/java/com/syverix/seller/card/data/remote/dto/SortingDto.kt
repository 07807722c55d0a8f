/*
 * Carries the current sort choice and its available options, each null when absent from the JSON.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SortingDto(
    val current: String? = null,
    val options: List<SortingOptionDto>? = null,
)
