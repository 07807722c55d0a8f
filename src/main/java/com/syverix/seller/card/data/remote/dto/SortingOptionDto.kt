/*
 * Serializable key and label pair describing one sorting option received from remote data.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SortingOptionDto(
    val key: String,
    val label: String,
)
