/*
 * Serializable description where title and subtitle may be missing but text is required.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DescriptionDto(
    val title: String? = null,
    val subtitle: String? = null,
    val text: String
)
