/*
 * Serializable tab record holding an id, a title and a free-form type string.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TabDto(
    val id: String,
    val title: String,
    val type: String,
)
