/*
 * Describes one bottom control entry deserialized from the advert reviews response.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing JSON fields fall back to empty strings.
 */
@Serializable
data class BottomControlDto(
    val type  : String = "",
    val title : String = "",
)
