/*
 * Holds a banner's required text and an optional icon string.
 */
package com.syverix.seller.card.domain.model

data class VerificationBanner(
    val icon: String?,
    val text: String
)
