/*
 * Serializable pair of optional icon and label strings, each null when missing from the input.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HighlightDto(
    val icon: String? = null,
    val label: String? = null,
)
