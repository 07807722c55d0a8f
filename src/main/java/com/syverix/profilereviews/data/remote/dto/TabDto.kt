/*
 * Decoded JSON pairing a tab title with a type string.
 */
package com.syverix.profilereviews.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both default to empty strings when keys are missing.
 */
@Serializable
data class TabDto(
    val title: String = "",
    val type: String = "",
)
