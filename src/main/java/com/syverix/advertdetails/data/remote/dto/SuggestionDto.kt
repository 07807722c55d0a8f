/*
 * Carries a suggestion's id and text, each null when JSON omits it.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SuggestionDto(
    val id: String? = null,
    val text: String? = null
)
