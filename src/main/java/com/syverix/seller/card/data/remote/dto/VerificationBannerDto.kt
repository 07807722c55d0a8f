/*
 * Serializable banner icon and text, each null when absent from the payload.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerificationBannerDto(
    val icon: String? = null,
    val text: String? = null,
)
