/*
 * Serializable request body holding a seller reaction's type and text, both required strings.
 */
package com.syverix.advertreviews.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SellerReactionRequestDto(
    val type: String,
    val text: String
)
