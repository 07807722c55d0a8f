/*
 * Decodes the optional empty_title key into emptyTitle, or null when it is missing.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactsTabTextsDto(
    @SerialName("empty_title")
    val emptyTitle: String? = null
)
