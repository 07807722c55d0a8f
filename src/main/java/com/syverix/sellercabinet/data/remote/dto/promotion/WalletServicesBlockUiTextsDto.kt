/*
 * Carries the optional title and subtitle for the wallet services section; each decodes as null
 * when its key is absent.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletServicesBlockUiTextsDto(
    @SerialName("section_title")    val sectionTitle: String? = null,
    @SerialName("section_subtitle") val sectionSubtitle: String? = null,
)
