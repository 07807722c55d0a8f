/*
 * Kotlinx serializable wrapper for integer favorite ids; ids has no default, so decoding fails
 * when it is absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteIdsDto(
    val ids: List<Int>
)
