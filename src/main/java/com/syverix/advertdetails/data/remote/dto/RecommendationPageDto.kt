/*
 * Decodes one page of recommendation results; each field has a default, so absent JSON keys still
 * decode.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationPageDto(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<RecommendationAdDto> = emptyList(),
)
