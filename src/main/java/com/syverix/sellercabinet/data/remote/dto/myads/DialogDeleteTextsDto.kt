/*
 * Holds optional dialog texts decoded from JSON by kotlinx.serialization; each field defaults to
 * null, so a response missing any key still decodes.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys such as title_plural onto the camelCase properties.
 */
@Serializable
data class DialogDeleteTextsDto(
    val icon: String? = null,
    val title: String? = null,
    @SerialName("title_plural") val titlePlural: String? = null,
    val subtitle: String? = null,
    @SerialName("subtitle_plural") val subtitlePlural: String? = null,
    @SerialName("button_cancel") val buttonCancel: String? = null,
    @SerialName("button_delete") val buttonDelete: String? = null,
)
