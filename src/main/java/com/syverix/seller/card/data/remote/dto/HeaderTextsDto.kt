/*
 * Carries two optional header labels read from the since_label and reviews_label JSON keys; a
 * missing key leaves its label null.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeaderTextsDto(
    @SerialName("since_label")
    val sinceLabel: String? = null,
    @SerialName("reviews_label")
    val reviewsLabel: String? = null
)
