/*
 * Holds a title, subtitle and body text, each nullable, as one description block.
 */
package com.syverix.seller.card.domain.model

data class Description(
    val title: String?,
    val subtitle: String?,
    val text: String?,
)
